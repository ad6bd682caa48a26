/*
 * Supplies the user token for an HTTP exchange by looking for a principal in a fixed order: the
 * target auth state, then the proxy auth state, then the local principal of the connection's SSL
 * session. A null result means none of these sources gave an identity.
 */
package auth.principal;

import java.security.Principal;

import javax.net.ssl.SSLSession;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.auth.AuthScheme;
import cz.msebera.android.httpclient.auth.AuthState;
import cz.msebera.android.httpclient.auth.Credentials;
import cz.msebera.android.httpclient.HttpConnection;
import cz.msebera.android.httpclient.client.protocol.HttpClientContext;
import cz.msebera.android.httpclient.client.UserTokenHandler;
import cz.msebera.android.httpclient.conn.ManagedHttpClientConnection;
import cz.msebera.android.httpclient.protocol.HttpContext;

@Contract
public class PrincipalResolver implements UserTokenHandler {

    public static final PrincipalResolver INSTANCE = new PrincipalResolver();

    /**
     * Yields the credentials' principal only when a scheme is present, complete and
     * connection-based, and credentials exist; every other case returns null. auth itself is not
     * null-checked.
     */
    public static Principal extractPrincipal(final AuthState auth) {
        final AuthScheme authScheme = auth.getAuthScheme();
        if (authScheme != null && authScheme.isComplete() && authScheme.isConnectionBased()) {
            final Credentials credentials = auth.getCredentials();
            if (credentials != null) {
                return credentials.getUserPrincipal();
            }
        }
        return null;
    }

    @Override
    public Object getUserToken(final HttpContext context) {
        final HttpClientContext exchange = HttpClientContext.adapt(context);
        // Try the primary auth state
        final AuthState auth = exchange.getTargetAuthState();
        Principal principal = null;
        // The proxy state is tried only when a target state exists, so a null target state goes
        // straight to the SSL lookup.
        if (auth != null) {
            principal = extractPrincipal(auth);
            if (principal == null) {
                // Fall back to the secondary auth state
                principal = extractPrincipal(exchange.getProxyAuthState());
            }
        }
        if (principal == null) {
            // Try SSL session principal
            final HttpConnection conn = exchange.getConnection();
            // Only an open managed connection is asked for its SSL session, and a null session
            // leaves principal null.
            if (conn.isOpen() && conn instanceof ManagedHttpClientConnection) {
                final SSLSession sslSession = ((ManagedHttpClientConnection) conn).getSSLSession();
                if (sslSession != null) {
                    principal = sslSession.getLocalPrincipal();
                }
            }
        }
        return principal;
    }

}
