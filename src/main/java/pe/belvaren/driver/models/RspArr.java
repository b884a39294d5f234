/*
 * Generic response adding a typed list of items to Rsp.
 */
package pe.belvaren.driver.models;

import java.util.List;

public class RspArr<T> extends Rsp{
    public List<T> items;
}
