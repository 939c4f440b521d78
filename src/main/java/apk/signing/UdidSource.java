package apk.signing;

/** The device's client and open udids. */
public interface UdidSource {
    String getClientUdid();

    String getOpenUdid(boolean create);
}
