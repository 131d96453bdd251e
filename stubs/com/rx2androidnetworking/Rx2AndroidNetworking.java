/*
 * Stand-in for the Rx2 Android networking library (com.rx2androidnetworking.Rx2AndroidNetworking),
 * which is not on Maven Central. It has only the calls this app makes: get, post and upload
 * requests with headers, path, query and form-body parameters, a JSON body and multipart files,
 * answered as RxJava 2 Observables (getObjectObservable, getObjectListObservable,
 * getStringObservable). Requests go out through OkHttp when the Observable is subscribed to.
 * JSON is written and read with Gson in the settings the app uses for its own bodies: only @Expose
 * fields (under their @SerializedName), no final, transient or static fields, nulls written.
 * Each address passes through the app's server setting (pk.fenvinia.irmnch.irmnch_scapp.rest.
 * ServerSetting), which points it at the server stand-in when set. A failed call reaches onError
 * as an ANError.
 */
package com.rx2androidnetworking;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import pk.fenvinia.irmnch.irmnch_scapp.rest.ServerSetting;

public class Rx2AndroidNetworking {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .excludeFieldsWithoutExposeAnnotation()
            .serializeNulls()
            .create();

    private static final String JSON = "application/json; charset=utf-8";

    public static RequestBuilder get(String url) {
        return new RequestBuilder("GET", url);
    }

    public static RequestBuilder post(String url) {
        return new RequestBuilder("POST", url);
    }

    /** A POST whose body is multipart form data: the added files and body parameters. */
    public static RequestBuilder upload(String url) {
        return new RequestBuilder("UPLOAD", url);
    }

    public static class RequestBuilder {

        private final String method;
        private String url;
        private final List<String[]> headers = new ArrayList<>();
        private final List<String[]> queryParameters = new ArrayList<>();
        private final List<String[]> bodyParameters = new ArrayList<>();
        private final List<Object[]> multipartFiles = new ArrayList<>();
        private String jsonBody;
        private String contentType = JSON;

        RequestBuilder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public RequestBuilder addHeaders(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }

        /** Fills the {name} placeholder of the address. */
        public RequestBuilder addPathParameter(String name, String value) {
            url = url.replace("{" + name + "}", value);
            return this;
        }

        public RequestBuilder addQueryParameter(String name, String value) {
            queryParameters.add(new String[]{name, value});
            return this;
        }

        public RequestBuilder addBodyParameter(String name, String value) {
            bodyParameters.add(new String[]{name, value});
            return this;
        }

        public RequestBuilder addMultipartFile(String name, File file) {
            multipartFiles.add(new Object[]{name, file});
            return this;
        }

        public RequestBuilder addApplicationJsonBody(Object body) {
            jsonBody = GSON.toJson(body);
            return this;
        }

        /** The media type of the JSON body. */
        public RequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public RequestBuilder setPriority(Priority priority) {
            return this;
        }

        public BuiltRequest build() {
            HttpUrl.Builder address = HttpUrl.get(ServerSetting.url(url)).newBuilder();
            for (String[] parameter : queryParameters) {
                address.addQueryParameter(parameter[0], parameter[1]);
            }
            Request.Builder request = new Request.Builder().url(address.build());
            for (String[] header : headers) {
                request.addHeader(header[0], header[1]);
            }
            if (method.equals("UPLOAD")) {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (String[] parameter : bodyParameters) {
                    body.addFormDataPart(parameter[0], parameter[1]);
                }
                for (Object[] part : multipartFiles) {
                    File file = (File) part[1];
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    body.addFormDataPart((String) part[0], file.getName(), RequestBody.create(
                            MediaType.parse(type == null ? "application/octet-stream" : type), file));
                }
                request.post(body.build());
            } else if (method.equals("POST")) {
                if (jsonBody != null) {
                    request.post(RequestBody.create(MediaType.parse(contentType), jsonBody));
                } else {
                    FormBody.Builder body = new FormBody.Builder();
                    for (String[] parameter : bodyParameters) {
                        body.add(parameter[0], parameter[1]);
                    }
                    request.post(body.build());
                }
            }
            return new BuiltRequest(request.build());
        }
    }

    public static class BuiltRequest {

        private final Request request;

        BuiltRequest(Request request) {
            this.request = request;
        }

        /** Emits the answer parsed into one object, then completes. */
        public <T> Observable<T> getObjectObservable(final Class<T> type) {
            return Observable.fromCallable(() -> BuiltRequest.this.<T>parse(type));
        }

        /** Emits the answer, a JSON array, parsed into a list, then completes. */
        public <T> Observable<List<T>> getObjectListObservable(final Class<T> type) {
            return Observable.fromCallable(
                    () -> BuiltRequest.this.<List<T>>parse(TypeToken.getParameterized(List.class, type).getType()));
        }

        /** Emits the answer's body as it came, then completes. */
        public Observable<String> getStringObservable() {
            return Observable.fromCallable(this::execute);
        }

        private <T> T parse(Type type) throws ANError {
            String body = execute();
            try {
                T result = GSON.fromJson(body, type);
                if (result == null) {
                    throw new JsonParseException("empty answer");
                }
                return result;
            } catch (JsonParseException e) {
                throw new ANError(e);
            }
        }

        private String execute() throws ANError {
            try (Response response = CLIENT.newCall(request).execute()) {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    throw new ANError(response.code(), body);
                }
                return body;
            } catch (IOException e) {
                throw new ANError(e);
            }
        }
    }
}
