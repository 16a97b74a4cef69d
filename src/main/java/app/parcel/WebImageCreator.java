/*
 * Rebuilds a WebImage from a SafeParcel-encoded Parcel. It reads a header giving the object's end
 * position, then reads tagged fields until that position. Fields 1 to 4 supply version, URI, width
 * and height, and absent fields keep 0 or null. newArray provides typed arrays for the Parcelable
 * contract.
 */
package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WebImageCreator implements Parcelable.Creator {
	@Override // android.os.Parcelable.Creator
	public final Object createFromParcel(Parcel parcel) {
		Uri uri = null;
		int version = 0, width = 0, height = 0;
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < validateObjectHeader) {
			int readHeader = parcel.readInt();
			// The char cast keeps the low 16 bits of the header, which hold the field number.
			switch ((char) readHeader) {
case 1:
					version = SafeParcelReader.readInt(parcel, readHeader);
					break;
case 2:
					uri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
					break;
case 3:
					width = SafeParcelReader.readInt(parcel, readHeader);
					break;
case 4:
					height = SafeParcelReader.readInt(parcel, readHeader);
					break;
default:
					// Unknown field numbers are skipped over, so the read stays aligned with the
					// next header.
					SafeParcelReader.skipUnknownField(parcel, readHeader);
					break;
			}
		}
		// Fails if reading did not end exactly at the position reported by the object header.
		SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
		return new WebImage(version, uri, width, height);
	}

	@Override // android.os.Parcelable.Creator
	public final Object[] newArray(int i) {
		return new WebImage[i];
	}
}
