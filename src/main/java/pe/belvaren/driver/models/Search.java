/*
 * A place that is a Serializable Point with an int type code. The code is one of four constants,
 * and the is* methods test it by exact equality.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

public class Search extends Point implements Serializable {
    /**
     * Defaults to 0, so a Search whose type was never set counts as TYPE_HOME.
     */
    private int type;
    public static final int TYPE_HOME = 0;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_FAVORITE = 2;
    public static final int TYPE_RECENT = 3;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHome(){
        return this.type == TYPE_HOME;
    }

    public boolean isWork(){
        return this.type == TYPE_WORK;
    }

    public boolean isFavorite(){
        return this.type == TYPE_FAVORITE;
    }
    public boolean isRecent(){
        return this.type == TYPE_RECENT;
    }
}
