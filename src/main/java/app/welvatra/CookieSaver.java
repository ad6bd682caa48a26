/*
 * Copies the response's set-cookie header, turned into a string, into the shared CoreUser cookie;
 * without that header nothing changes.
 */
package app.welvatra;

import com.ixroro.business.usercontrol.model.CoreUser;

import app.network2.ResponseWrapper;

public class CookieSaver
{
    public static void saveCookie(ResponseWrapper response)
    {
        if(response.getHeaders() != null && response.getHeaders().get("set-cookie") != null)
        {
            CoreUser.Companion.setCookie("" + response.getHeaders().get("set-cookie"));
        }
    }


}
