/*
 * Lists ten kinds of activity, each with a numeric type code from 1 to 10 and a string name;
 * getByType maps a code back to its constant.
 */
package com.meizu.myplusbase.net.bean;

public enum GoingOnEnum {
    CONTENT(1, "content"),

    COMMENT(2, "comment"),

    LIKE(3, "like"),

    FOLLOW_USER(4, "followUser"),

    FAVORITE(5, "favorite"),

    PRODUCT(6, "product"),

    ACTIVITY(7, "activity"),

    FORUM(8, "forum"),

    FOLLOW_TOPIC(9, "followTopic"),

    MEDAL(10, "medal");

    private int type;

    private String function;

    GoingOnEnum(int type, String function) {
        this.type = type;
        this.function = function;
    }

    /**
     * Scans values() in declaration order for the first matching type; a code outside 1 to 10,
     * such as 0 or 11, gives null.
     */
    public static GoingOnEnum getByType(int v) {
        for (GoingOnEnum value : GoingOnEnum.values()) {
            if (value.type == v) {
                return value;
            }
        }
        return null;
    }
}
