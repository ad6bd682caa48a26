/*
 * Maps an X509 certificate to another certificate, or null.
 */
package net.ralmero

import java.security.cert.X509Certificate

interface CertificateCleaner {
    fun clean(cert: X509Certificate): X509Certificate?
}
