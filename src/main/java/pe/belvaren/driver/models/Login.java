/*
 * Login response adding the token to Rsp's status fields.
 */
package pe.belvaren.driver.models;

public class Login extends Rsp {

    public String token;
}
