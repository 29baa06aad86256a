/*
 * Holds a lookup key with a display name and a collection of aliases, and lets the key alone
 * decide identity: equality, hash code and string form all come from key, so two instances with
 * different names or aliases still match in sets and maps.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;

public class AliasedKey implements Serializable {

    public static final long serialVersionUID = -7256091153727506788L;

    public String              key;
    public String              name;
    public Collection<String>  aliases;

    public AliasedKey(String key,
                      String name) {
        // With no aliases given, the name becomes the single alias.
        this(key, name, new String[]{ name });
    }

    public AliasedKey(String key,
                      String name,
                      String[] aliases) {
        // Arrays.asList wraps the array, so the list is fixed-size and reflects later writes to
        // that same array.
        this(key, name, Arrays.asList(aliases));
    }

    public AliasedKey(String key,
                      String name,
                      Collection<String> aliases) {
        this.key = key;
        this.name = name;
        this.aliases = aliases;
    }

    public String getName() {
        return name;
    }

    public Collection<String> getAliases() {
        return aliases;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AliasedKey)) return false;
        AliasedKey kObj = (AliasedKey)obj;
        return this.key.equals(kObj.getKey());
    }

    @Override
    public int hashCode() {
        if (key == null) return 0;
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
