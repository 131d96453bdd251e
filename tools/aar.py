#!/usr/bin/env python3
"""Turns the served AARs into what javac and Robolectric read (run by Maven in generate-sources).

Maven puts no AAR on a class path: this unpacks each AAR's classes (target/aar/main into
target/classes, target/aar/test into target/test-classes), runs Debian's aapt once over the app's
res/ and every library's res/, writes the app's R and each library package's R with the merged
ids, and writes the test_config.properties through which Robolectric finds the resources.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

APP = 'pk.fenvinia.irmnch.irmnch_scapp'
KEEP = {APP, 'saschpe.android.versioninfo'}  # the latter's R.java is committed
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TARGET = 'target'


def unpack(aar, classes):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        jars = [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for jar in jars:
            path = os.path.join(TARGET, 'aar', 'jars', os.path.basename(aar) + '-' + jar.replace('/', '_'))
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(z.read(jar))
            with zipfile.ZipFile(path) as j:
                for n in j.namelist():
                    if n.endswith('.class'):
                        j.extract(n, classes)
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        res = None
        if any(n.startswith('res/') and not n.endswith('/') for n in names):
            res = os.path.join(TARGET, 'aar', 'res', os.path.basename(aar))
            for n in names:
                if n.startswith('res/'):
                    z.extract(n, res)
            res = os.path.join(res, 'res')
        symbols = z.read('R.txt').decode() if 'R.txt' in names else ''
    return package, res, symbols


def parse_symbols(text):
    out = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(package, wanted, merged, out_dir):
    classes = {}
    for (kind, name) in wanted:
        if (kind, name) in merged:
            classes.setdefault(kind, []).append((name,) + merged[(kind, name)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(classes):
        lines.append('  public static final class %s {' % kind)
        for name, java_type, value in sorted(classes[kind]):
            if java_type == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static %s %s = %s;' % (java_type, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', 'main', '*.aar'))):
        libraries.append(unpack(aar, classes))
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', 'test', '*.aar'))):
        unpack(aar, test_classes)

    gen = os.path.join(TARGET, 'generated-sources', 'r')
    aapt_dir = os.path.join(TARGET, 'aapt')
    os.makedirs(gen, exist_ok=True)
    os.makedirs(aapt_dir, exist_ok=True)
    manifest = os.path.abspath('src/main/AndroidManifest.xml')
    apk = os.path.abspath(os.path.join(aapt_dir, 'resources.ap_'))
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
               '-S', 'src/main/res']
    for _, res, _ in libraries:
        if res:
            command += ['-S', res]
    command += ['-I', FRAMEWORK, '--custom-package', APP, '--output-text-symbols', aapt_dir,
                '-J', gen, '-F', apk]
    subprocess.run(command, check=True)

    merged = parse_symbols(open(os.path.join(aapt_dir, 'R.txt')).read())
    wanted = {}
    for package, _, symbols in libraries:
        if package not in KEEP:
            wanted.setdefault(package, set()).update(parse_symbols(symbols).keys())
    for package, keys in wanted.items():
        if keys:
            write_r(package, keys, merged, gen)

    config = os.path.join(test_classes, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, manifest, APP))


if __name__ == '__main__':
    sys.exit(main())
