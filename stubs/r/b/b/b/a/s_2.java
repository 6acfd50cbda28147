// Stand-in for Google Mobile Ads com.google.android.gms.ads.VideoOptions under its obfuscated name
// (s); s_2.a = VideoOptions.Builder with field a = startMuted; new s_2(builder, null) = build().
// A placeholder ad has no video, so the options change nothing.
package r.b.b.b.a;

public final class s_2 {
    public s_2(a builder, Object unused) {
    }

    public static final class a {
        public boolean a;
    }
}
