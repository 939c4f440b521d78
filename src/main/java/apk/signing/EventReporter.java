package apk.signing;

import android.os.SystemClock;
import android.util.Log;

/** Reports how SDK requests went. */
final class EventReporter {
    /** Times one request from start to its answer and logs the result. */
    static final class Stopwatch {
        private String url;
        private long startTime;

        void start(String url) {
            this.url = url;
            this.startTime = SystemClock.elapsedRealtime();
        }

        void finishSla(String header, int code) {
            Log.d("EventReporter", "sla " + url + " " + code + " " + header + " " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        }

        void finish(String header, int code) {
            Log.d("EventReporter", "failed " + url + " " + code + " " + header);
        }
    }
}
