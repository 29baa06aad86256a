package unnamed;

import java.security.MessageDigest;

public final class Options implements xp {
    /**
     * Values are stored per option. Options with equal maps are equal and hash alike.
     */
    public final e4<yp<?>, Object> values = new yx<>();

    public static <T> void f(yp<T> option, Object obj, MessageDigest messageDigest) {
        option.g((T) obj, messageDigest);
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // Each stored value is fed to the digest through its own option, in the map's index order.
        for (int i = 0; i < values.size(); i++) {
            f(values.k(i), values.o(i), messageDigest);
        }
    }

    public <T> T c(yp<T> option) {
        // When the option was never set, the result comes from option.c().
        return values.containsKey(option) ? (T) values.get(option) : option.c();
    }

    public void d(Options options) {
        values.l(options.values);
    }

    public <T> Options e(yp<T> option, T t) {
        // Returns this, so calls can be chained.
        values.put(option, t);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    public String toString() {
        return "Options{values=" + values + '}';
    }
}
