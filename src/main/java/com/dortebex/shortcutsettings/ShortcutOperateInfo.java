package com.dortebex.shortcutsettings;

/**
 * One built-in smart key function: its icon, its name and the key stored for it.
 */
public class ShortcutOperateInfo {
    private int mIcon;
    private String mName;
    /**
     * The key is the value stored for a press, and is compared with the stored value to check a
     * row.
     */
    private String mKey;

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }
}
