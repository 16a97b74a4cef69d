// Stand-in for play-services-cast's internal E2_2: a marker interface here, with no members called.
package com.google.android.gms.internal.cast;

public interface E2_2 {
}
