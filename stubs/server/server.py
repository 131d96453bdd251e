#!/usr/bin/env python3
"""Server stand-in for the app's servers, which cannot be had: http://api.example (Token,
SCResync), https://sync-api.example (Token, api/SaveOrUpdateSCPatient, api/upload,
api/OTPPatientApi/SaveOrUpdateDeviceInfo, api/OTPPatientApi/Resync), http://203.0.113.10:8001
(Token, api/SCPatient/CreateSC... and UpdateSC...) and http://203.0.113.70:8001 (Token,
api/OtpPatientApi/SaveOrUpdatePatient, api/PatientApi/CreatePatientMaster).

One server on 127.0.0.1 serves all their paths (matched without regard to case). It holds the user
accounts of a JSON file and answers Token from them; the other paths need the bearer token it gave.
It stores what the app posts (patients, visits, admission forms, discharges, device info, photos),
each row under the facility of the account that posted it, answers each post with the per-row
status the app reads, and pages the facility's patients back on the resync paths. The app is
pointed at it with the Java system property scapp.server (see README, "Server stand-in").

    python3 stubs/server/server.py [--port 0] [--accounts stubs/server/accounts.json]
                                   [--data DIR] [--page-size 20] [--expires-in 86400] [--verbose]

The first line it prints is its base URL, http://127.0.0.1:<port>/ (port 0 takes a free one).
What it holds is kept in DIR/state.json (read at start if present, written after each change)
and the photos under DIR/images/<TableName>/; without --data DIR is a new temporary folder.
"""
import argparse
import email.utils
import json
import os
import re
import secrets
import sys
import tempfile
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

# table -> the column that keys its rows
KEYS = {'PatientMaster': 'UniqueKey', 'PatientDetail': 'UniqueKeyRecord',
        'AdmissionForm': 'UniqueKeyRecord', 'PatientDischarge': 'UniqueKey'}
# MainSyncData_Request's lists -> table
LISTS = {'PatientMaster': 'PatientMaster', 'PatientDetails': 'PatientDetail',
         'AdmissionForms': 'AdmissionForm', 'PatientDischarges': 'PatientDischarge'}
# api/SCPatient/{Create,Update}SC<name> -> table
SC_NAMES = {'patientmaster': 'PatientMaster', 'patientdetail': 'PatientDetail',
            'admissionformmodel': 'AdmissionForm', 'patientdischarge': 'PatientDischarge'}


class Error(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


class Store:
    """Rows by store ('sc' or 'otp'), table and key; each row kept with the posting facility and
    the time it was received. Device info by IMEI. Every change is written to state.json."""

    def __init__(self, folder):
        self.folder = folder
        self.lock = threading.Lock()
        self.path = os.path.join(folder, 'state.json')
        self.state = {'sc': {t: {} for t in KEYS}, 'otp': {t: {} for t in KEYS}, 'DeviceInfo': {}}
        if os.path.exists(self.path):
            with open(self.path) as f:
                self.state = json.load(f)

    def save(self):
        with open(self.path + '.tmp', 'w') as f:
            json.dump(self.state, f, indent=1)
        os.replace(self.path + '.tmp', self.path)

    def put(self, store, table, row, facility):
        """Stores a row under its key: 'INSERTED' or 'UPDATED', or None when it has no key."""
        key = row.get(KEYS[table]) if isinstance(row, dict) else None
        if not key:
            return None
        rows = self.state[store][table]
        status = 'UPDATED' if key in rows else 'INSERTED'
        rows[key] = {'facility': facility, 'received': time.time(), 'row': row}
        return status

    def held(self, store, table, key):
        return bool(key) and key in self.state[store][table]

    def rows(self, store, table, facility):
        return [r for r in self.state[store][table].values() if r['facility'] == facility]


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def __init__(self, port, accounts, store, page_size, expires_in, verbose):
        super().__init__(('127.0.0.1', port), Handler)
        self.accounts = {a['Username'].lower(): a for a in accounts}
        self.store = store
        self.page_size = page_size
        self.expires_in = expires_in
        self.verbose = verbose
        self.tokens = {}


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        if self.server.verbose:
            sys.stderr.write('%s\n' % (fmt % args))

    def do_GET(self):
        self.handle_request('GET')

    def do_POST(self):
        self.handle_request('POST')

    def handle_request(self, method):
        url = urlsplit(self.path)
        path = url.path.rstrip('/').lower()
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        length = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(length) if length else b''
        try:
            status, answer = self.route(method, path, query, body)
        except Error as e:
            status, answer = e.status, {'message': e.message, 'statusCode': e.status}
        data = json.dumps(answer).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def route(self, method, path, query, body):
        s = self.server
        if path == '/token':
            need(method, 'POST')
            return 200, self.token(parse_qs(body.decode()))
        resync = re.fullmatch(r'/(?:scresync|api/otppatientapi/resync)/(\d+)/(\d+)', path)
        if resync:
            need(method, 'GET')
            return 200, self.resync(self.account(), int(resync.group(1)), int(resync.group(2)))
        if path in ('/api/saveorupdatescpatient', '/api/otppatientapi/saveorupdatepatient'):
            need(method, 'POST')
            store = 'sc' if path == '/api/saveorupdatescpatient' else 'otp'
            return 200, self.save_or_update(self.account(), store, read_json(body))
        if path == '/api/otppatientapi/saveorupdatedeviceinfo':
            need(method, 'POST')
            return 200, self.device_info(self.account(), read_json(body))
        if path == '/api/upload':
            need(method, 'POST')
            return 200, self.upload(self.account(), query, body)
        sc = re.fullmatch(r'/api/scpatient/(create|update)sc(\w+)', path)
        if sc and sc.group(2) in SC_NAMES:
            need(method, 'POST')
            rows = read_json(body)
            if not isinstance(rows, list):
                raise Error(400, 'The request is invalid.')
            account, table = self.account(), SC_NAMES[sc.group(2)]
            if sc.group(1) == 'create':
                return 200, [self.create(account, 'sc', table, r) for r in rows]
            return 200, [self.update(account, table, r) for r in rows]
        if path == '/api/patientapi/createpatientmaster':
            need(method, 'POST')
            rows = read_json(body)
            if not isinstance(rows, list):
                raise Error(400, 'The request is invalid.')
            account = self.account()
            answers = [self.create(account, 'otp', 'PatientMaster', r) for r in rows]
            messages = [a['Message'] for a in answers]
            message = next((m for m in ('Not Added.', 'Duplicate.') if m in messages), 'Added.')
            return 200, {'Message': message, 'OtherData': ','.join(a['OtherData'] for a in answers)}
        raise Error(404, 'No resource matches ' + self.path)

    def token(self, form):
        form = {k: v[0] for k, v in form.items()}
        if form.get('grant_type') != 'password':
            raise Error(400, 'The grant type is not supported.')
        account = self.server.accounts.get(form.get('Username', '').lower())
        if account is None or account['Password'] != form.get('Password'):
            raise Error(400, 'The user name or password is incorrect.')
        token = secrets.token_urlsafe(32)
        issued = time.time()
        expires = issued + self.server.expires_in
        self.server.tokens[token] = {'account': account, 'expires': expires}
        store, facility = self.server.store, account['FacilityId']
        with store.lock:
            count = {(n, t): len(store.rows(n, t, facility)) for n in ('sc', 'otp') for t in KEYS}
        return {
            'access_token': token,
            'token_type': 'bearer',
            'expires_in': self.server.expires_in,
            'username': account['Username'],
            'UserId': account['UserId'],
            'Role': account['Role'],
            'firstName': account['FirstName'],
            'lastName': account['LastName'],
            'LHVId': str(account['LHVId']),
            'FacilityId': str(facility),
            'DistrictId': str(account['DistrictId']),
            'DistrictName': account['DistrictName'],
            'PMCount': str(count['otp', 'PatientMaster']),
            'PDCount': str(count['otp', 'PatientDetail']),
            'FMCount': str(count['otp', 'AdmissionForm']),
            'SC_PMCount': str(count['sc', 'PatientMaster']),
            'SC_PDCount': str(count['sc', 'PatientDetail']),
            'SC_PAdmissionCount': str(count['sc', 'AdmissionForm']),
            'SC_PDischargeCount': str(count['sc', 'PatientDischarge']),
            '.issued': email.utils.formatdate(issued, usegmt=True),
            '.expires': email.utils.formatdate(expires, usegmt=True),
        }

    def account(self):
        """The account whose bearer token came in the Authorization header."""
        scheme, _, token = (self.headers.get('Authorization') or '').partition(' ')
        held = self.server.tokens.get(token.strip()) if scheme.lower() == 'bearer' else None
        if held is None or held['expires'] < time.time():
            raise Error(401, 'Authorization has been denied for this request.')
        return held['account']

    def resync(self, account, days, index):
        """Page <index> (from 1) of the facility's patients received in the last <days> days, in the
        order first received, each with its visits and admission forms and how far the pages have
        come."""
        if index < 1:
            raise Error(400, 'The page index starts at 1.')
        store, facility, size = self.server.store, account['FacilityId'], self.server.page_size
        since = time.time() - days * 86400
        with store.lock:
            patients = [r['row'] for r in store.rows('sc', 'PatientMaster', facility)
                        if r['received'] >= since]
            page = patients[(index - 1) * size:index * size]
            answer = []
            for patient in page:
                key = patient['UniqueKey']
                entry = dict(patient)
                entry['PatientDetails'] = [r['row'] for r in store.rows('sc', 'PatientDetail', facility)
                                           if r['row'].get('UniqueKey') == key]
                entry['AdmissionForms'] = [r['row'] for r in store.rows('sc', 'AdmissionForm', facility)
                                           if r['row'].get('UniqueKey') == key]
                entry['ResyncCompleted'] = index * size >= len(patients)
                entry['PercentCompleted'] = min(100, index * size * 100 // len(patients))
                answer.append(entry)
        return answer

    def save_or_update(self, account, store_name, request):
        """Stores each row of each list; answers every list, each row with its DbResponseStatus."""
        if not isinstance(request, dict):
            raise Error(400, 'The request is invalid.')
        store = self.server.store
        answer = {}
        with store.lock:
            for name, table in LISTS.items():
                answer[name] = []
                for row in request.get(name) or []:
                    status = store.put(store_name, table, row, account['FacilityId'])
                    row = dict(row) if isinstance(row, dict) else {}
                    row['DbResponseStatus'] = status or 'ERROR'
                    row['DbResponseError'] = None if status else KEYS[table] + ' is missing.'
                    answer[name].append(row)
            store.save()
        return answer

    def device_info(self, account, row):
        if not isinstance(row, dict) or not row.get('DeviceIMEI'):
            raise Error(400, 'DeviceIMEI is missing.')
        store = self.server.store
        with store.lock:
            imei = row['DeviceIMEI']
            status = 'UPDATED' if imei in store.state['DeviceInfo'] else 'INSERTED'
            store.state['DeviceInfo'][imei] = {'facility': account['FacilityId'],
                                               'received': time.time(), 'row': row}
            store.save()
        row = dict(row)
        row['DbResponseStatus'] = status
        row['DbResponseError'] = None
        return row

    def upload(self, account, query, body):
        """Stores the multipart part "image" as images/<TableName>/<FileName>."""
        table = os.path.basename(query.get('TableName', ''))
        name = os.path.basename(query.get('FileName', ''))
        answer = {'Result': 'filenotuploaded', 'TableName': table, 'ImageName': name, 'Exception': None}
        image = multipart(body, self.headers.get('Content-Type', '')).get('image')
        if not table or not name:
            answer['Exception'] = 'TableName and FileName are needed.'
        elif image is None:
            answer['Exception'] = 'No part named "image".'
        else:
            folder = os.path.join(self.server.store.folder, 'images', table)
            os.makedirs(folder, exist_ok=True)
            with open(os.path.join(folder, name), 'wb') as f:
                f.write(image)
            answer['Result'] = 'fileuploadedsuccessfully'
        return answer

    def create(self, account, store_name, table, row):
        key = row.get(KEYS[table]) if isinstance(row, dict) else None
        store = self.server.store
        with store.lock:
            if not key:
                message = 'Not Added.'
            elif store.held(store_name, table, key):
                message = 'Duplicate.'
            else:
                store.put(store_name, table, row, account['FacilityId'])
                store.save()
                message = 'Added.'
        return {'Message': message, 'OtherData': key or ''}

    def update(self, account, table, row):
        key = row.get(KEYS[table]) if isinstance(row, dict) else None
        store = self.server.store
        with store.lock:
            if not key:
                message = 'Not Updated.'
            elif not store.held('sc', table, key):
                message = 'Not Found.'
            else:
                store.put('sc', table, row, account['FacilityId'])
                store.save()
                message = 'Updated.'
        return {'Message': message, 'OtherData': key or ''}


def need(method, wanted):
    if method != wanted:
        raise Error(405, 'The requested resource does not support http method ' + method + '.')


def read_json(body):
    try:
        return json.loads(body.decode() or 'null')
    except ValueError:
        raise Error(400, 'The request is invalid.')


def multipart(body, content_type):
    """The parts of a multipart/form-data body by name."""
    match = re.search(r'boundary="?([^";]+)"?', content_type)
    parts = {}
    if not match:
        return parts
    for chunk in body.split(b'--' + match.group(1).encode())[1:]:
        if chunk.startswith(b'--'):
            break
        head, _, data = chunk.partition(b'\r\n\r\n')
        name = re.search(rb'name="([^"]*)"', head)
        if name:
            parts[name.group(1).decode()] = data[:-2] if data.endswith(b'\r\n') else data
    return parts


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.split('\n\n')[0])
    parser.add_argument('--port', type=int, default=0, help='port on 127.0.0.1; 0 takes a free one')
    parser.add_argument('--accounts', default=os.path.join(here, 'accounts.json'),
                        help='JSON list of the user accounts')
    parser.add_argument('--data', help='folder for state.json and images (default: a new temporary one)')
    parser.add_argument('--page-size', type=int, default=20, help='patients per resync page')
    parser.add_argument('--expires-in', type=int, default=86400, help='token lifetime in seconds')
    parser.add_argument('--verbose', action='store_true', help='log each request to stderr')
    args = parser.parse_args()
    with open(args.accounts) as f:
        accounts = json.load(f)
    folder = args.data or tempfile.mkdtemp(prefix='scapp-server-')
    os.makedirs(folder, exist_ok=True)
    server = Server(args.port, accounts, Store(folder), args.page_size, args.expires_in, args.verbose)
    print('http://127.0.0.1:%d/' % server.server_address[1], flush=True)
    sys.stderr.write('data: %s\n' % folder)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
