package apk.signing;

/** Where the device's ids are kept. */
interface IdStorage {
    String get(String key);

    void put(String key, String value);
}
