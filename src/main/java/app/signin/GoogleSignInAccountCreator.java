/*
 * Rebuilds a GoogleSignInAccount from a safe-parcel encoded Parcel. createFromParcel reads the
 * object header to learn where this object's bytes end, then reads tagged fields until that point,
 * storing each by its id in a local. It passes the twelve locals to the constructor in id order.
 * Any id that never appears keeps its default of null, 0 or 0L.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The returned position marks the end of this object's data and bounds the loop below.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int intField1 = 0;
		String stringField2 = null;
		String stringField3 = null;
		String stringField4 = null;
		String stringField5 = null;
		Uri uri = null;
		String stringField7 = null;
		String stringField9 = null;
		ArrayList scopes = null;
		String stringField11 = null;
		String stringField12 = null;
		// Declared apart from the others, but it is passed to the constructor eighth, in id order.
		long longField8 = 0L;

		// Each header carries the field id in its low 16 bits
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			char fieldId = (char) header;
			if (fieldId == 1) {
				intField1 = SafeParcelReader.readInt(parcel, header);
			} else if (fieldId == 2) {
				stringField2 = SafeParcelReader.createString(parcel, header);
			} else if (fieldId == 3) {
				stringField3 = SafeParcelReader.createString(parcel, header);
			} else if (fieldId == 4) {
				stringField4 = SafeParcelReader.createString(parcel, header);
			} else if (fieldId == 5) {
				stringField5 = SafeParcelReader.createString(parcel, header);
			} else if (fieldId == 6) {
				uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
			} else if (fieldId == 7) {
				stringField7 = SafeParcelReader.createString(parcel, header);
			} else if (fieldId == 8) {
				longField8 = SafeParcelReader.readLong(parcel, header);
			} else if (fieldId == 9) {
				stringField9 = SafeParcelReader.createString(parcel, header);
			} else if (fieldId == 10) {
				scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
			} else if (fieldId == 11) {
				stringField11 = SafeParcelReader.createString(parcel, header);
			} else if (fieldId != 12) {
				SafeParcelReader.skipUnknownField(parcel, header);
			} else {
				stringField12 = SafeParcelReader.createString(parcel, header);
			}
		}

		// Confirms the reads stopped exactly at the header's end position.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
	}

	@Override
	public final Object[] newArray(int size) {
		// The array's slots start out null.
		return new GoogleSignInAccount[size];
	}
}
