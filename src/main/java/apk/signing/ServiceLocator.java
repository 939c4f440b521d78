package apk.signing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One shared instance of each service class, made on first use; an interface has none unless one was put. */
final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    static <T> T get(Class<T> type) {
        if (type.isInterface()) {
            return type.cast(services.get(type));
        }
        return type.cast(services.computeIfAbsent(type, k -> {
            try {
                return k.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
