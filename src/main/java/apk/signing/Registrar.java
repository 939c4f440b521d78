package apk.signing;

/** What registers this device with the install service. */
interface Registrar {
}
