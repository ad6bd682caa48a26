package cache;

import android.os.Parcel;

/**
 * Turns cached bytes back into a Parcel positioned at its start.
 */
public class ParcelHelper {
    public static Parcel toParcel(byte[] bytes) {
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
