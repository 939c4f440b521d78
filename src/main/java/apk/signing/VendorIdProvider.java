package apk.signing;

/** A phone maker's service that gives the device's advertising id. */
public interface VendorIdProvider {
    interface Callback {
        void onResult(String id);
    }
}
