package apk.signing;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Performs the HTTP transfers behind BaseDispatcher's post, postBytes and get by sending all three
 * into one private request method. request opens the connection, installs a lazily built SSL
 * socket factory on HTTPS connections and sets fixed headers plus optional sign and token headers.
 * For POST it writes the body, and it reads a 200 response either into memory or into a file.
 * Timing goes through an EventReporter.Stopwatch, finished with finishSla when a status arrives or
 * with finish on an exception. Every call returns a two-element array holding the status code as a
 * string and the body bytes.
 */
public final class HttpRequester extends BaseDispatcher {
    private SSLSocketFactory sslSocketFactory;

    /**
     * code starts at -1, so a request that fails before any response returns "-1". The returned
     * body is null for file downloads, for non-200 statuses and on any failure.
     */
    private Object[] request(String url, byte[] body, String sign, String token, String filePath, boolean isPost) {
        EventReporter.Stopwatch stopwatch = new EventReporter.Stopwatch();
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        DataOutputStream dataOutputStream = null;
        OutputStream outputStream = null;
        byte[] resp = null;
        int code = -1;
        try {
            URL url_ = new URL(url);
            conn = (HttpURLConnection) url_.openConnection();
            try {
                if (conn instanceof HttpsURLConnection) {
                    // Double-checked creation keeps one factory per HttpRequester instance, and
                    // init with null managers and random source uses the platform defaults. A
                    // failure here is swallowed and the connection keeps its default factory.
                    if (sslSocketFactory == null) {
                        synchronized (HttpRequester.class) {
                            if (sslSocketFactory == null) {
                                SSLContext sslContext = SSLContext.getInstance((String) SdkInitializer.dispatch(16777217,
                                        0, 0L, "", new byte[]{}));
                                sslContext.init(null, null,null);
                                sslSocketFactory = sslContext.getSocketFactory();
                            }
                        }
                    }
                    if (sslSocketFactory != null) {
                        ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
                    }
                }
            } catch (Exception ignore) {}
            // Connecting may take up to 10 s and each read up to 5 s; a timeout throws into the
            // catch below.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(5000);
            conn.setRequestProperty((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}),
                    (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}));
            conn.setRequestProperty((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}),
                    (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}));
            conn.setRequestProperty((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}),
                    (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}));
            conn.setRequestProperty((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}),
                    (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}));
            // The sign value is inserted into a format string, and the header is skipped for null
            // or whitespace-only values; the token header follows the same rule.
            if (sign != null && sign.trim().length() > 0) {
                conn.setRequestProperty((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}),
                        String.format((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}), sign));
            }
            if (token != null && token.trim().length() > 0) {
                conn.setRequestProperty((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}), token);
            }
            // The stopwatch starts after the headers are set, so the timing covers the body upload
            // and the wait for the status.
            stopwatch.start(url);
            if (isPost) {
                conn.setRequestMethod((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{}));
                conn.setDoOutput(true);
                dataOutputStream = new DataOutputStream(conn.getOutputStream());
                dataOutputStream.write(body);
                dataOutputStream.flush();
            }
            // For GET nothing has been written yet, so getResponseCode is what sends the request.
            code = conn.getResponseCode();
            stopwatch.finishSla(conn.getHeaderField((String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{})), code);
            if (code == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(conn.getInputStream());
                if (filePath != null) {
                    outputStream = new FileOutputStream(filePath);
                } else {
                    outputStream = new ByteArrayOutputStream();
                }
                // Copies in 256-byte chunks until read returns no bytes; for example, a 600-byte
                // body is written as 256, 256 and 88 bytes.
                byte[] buf = new byte[256];
                int size;
                while(true){
                    size = inputStream.read(buf);
                    if (size > 0){
                        outputStream.write(buf, 0, size);
                    }
                    else {
                        break;
                    }
                }

                outputStream.flush();
                // Only an in-memory target yields bytes to return. A file target leaves resp null,
                // so the caller learns of success only from the code.
                if (outputStream instanceof ByteArrayOutputStream) {
                    ByteArrayOutputStream baos = (ByteArrayOutputStream) outputStream;
                    resp = baos.toByteArray();
                }
                outputStream.close();
            }
        } catch (Exception e) {
            // a failed request is reported with its last status code and returns no body
            String message = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
            stopwatch.finish(conn != null ? conn.getHeaderField((String) SdkInitializer.dispatch(16777217, 0, 0L, "",
                    new byte[]{})) : null, code);
            resp = null;
        }
        finally {
            // Streams closed in the try are closed again harmlessly here, and the connection is
            // disconnected on every path.
            closeQuietly(inputStream);
            closeQuietly(dataOutputStream);
            closeQuietly(outputStream);
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    String message = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
                }
            }
        }
        return new Object[]{String.valueOf(code), resp};
    }

    @Override
    public Object[] get(String url, String filePath, String token) {
        return request(url, null, null, token, filePath, false);
    }

    @Override
    public Object[] postBytes(String url, byte[] content, String sign, String token) {
        String message = (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{});
        return request(url, content, sign, token, null, true);
    }

    @Override
    public Object[] post(String url, String content, String token) {
        // content must be non-null, and getBytes uses the platform default charset.
        return request(url, content.getBytes(), null, token, null, true);
    }
}
