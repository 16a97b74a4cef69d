// Stand-in for play-services-cast's internal H2_2: a marker interface here, with no members called.
package com.google.android.gms.internal.cast;

public interface H2_2 {
}
