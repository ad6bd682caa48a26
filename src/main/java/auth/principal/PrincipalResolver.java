package auth.principal;

import java.security.Principal;

import javax.net.ssl.SSLSession;

import annotation.meta.SecurityMarker;
import auth.AuthScheme;
import auth.AuthState;
import auth.Credentials;
import connection.Connection;
import context.ClientContext;
import handler.UserTokenHandler;
import pool.ManagedConnection;
import protocol.ExecutionContext;

@SecurityMarker
public class PrincipalResolver implements UserTokenHandler {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final PrincipalResolver INSTANCE = new PrincipalResolver();

    /**
     * Gives a principal only for a complete, connection-based scheme that has credentials, and
     * null otherwise. auth must be non-null.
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
    public Object getUserToken(final ExecutionContext context) {
        final ClientContext exchange = ClientContext.adapt(context);
        // Try the primary auth state
        final AuthState auth = exchange.getAuthState();
        Principal principal = null;
        // The fallback auth state is tried only when the primary one exists. A null fallback would
        // throw inside extractPrincipal.
        if (auth != null) {
            principal = extractPrincipal(auth);
            if (principal == null) {
                // Fall back to the secondary auth state
                principal = extractPrincipal(exchange.getFallbackAuthState());
            }
        }
        // The SSL session is consulted only when auth gave nothing, and getConnection must return
        // non-null here.
        if (principal == null) {
            // Try SSL session principal
            final Connection conn = exchange.getConnection();
            // Closed or unmanaged connections leave the result null.
            if (conn.isOpen() && conn instanceof ManagedConnection) {
                final SSLSession sslSession = ((ManagedConnection) conn).getSSLSession();
                if (sslSession != null) {
                    principal = sslSession.getLocalPrincipal();
                }
            }
        }
        return principal;
    }

}
