/*
 * Base response with status flag, message and a data string shared by the response models.
 */
package pe.belvaren.driver.models;

public class Rsp {

    public boolean ok;
    public String msg;
    public String data;

    public boolean success(){
        return this.ok;
    }
    /**
     * True only when data equals "1"; a null data throws NullPointerException.
     */
    public boolean isActive(){return this.data.equals("1");}

}
