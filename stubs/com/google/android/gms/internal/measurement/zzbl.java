// Stand-in for Google measurement's internal list operation names (not served here).
package com.google.android.gms.internal.measurement;

public enum zzbl {
    GET
}
