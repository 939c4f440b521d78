package apk.signing;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps another SSLSocketFactory so every socket it creates is limited to the protocol list in
 * enabledProtocols. Each createSocket overload forwards its arguments to the delegate and passes
 * the result through enableProtocols. That method changes only SSLSocket instances and returns any
 * other socket untouched. Cipher suite queries go straight to the delegate, so only the protocols
 * differ from it.
 */
class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Holds one protocol name from SdkInitializer.dispatch, read once at class load;
     * setEnabledProtocols throws IllegalArgumentException if a socket does not support it.
     */
    private static final String[] enabledProtocols = new String[]{
            (String) SdkInitializer.dispatch(16777217, 0, 0L, "", new byte[]{})
    };
    final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        super();
        this.delegate = delegate;
    }

    private Socket enableProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            sslSocket.setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing socket, such as one already connected through a proxy;
        // autoClose decides whether closing the TLS socket also closes s.
        return enableProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

}
