package net.veltanix

import java.security.cert.X509Certificate

/**
 * Finds the issuer of an X509 certificate from a source of CA certificates.
 */
interface IssuerLookup {
    /**
     * Returns null when no known certificate issued cert.
     */
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
