/*
 * Indexes CA certificates by subject name and finds a certificate's issuer among them. findIssuer
 * looks up the set keyed by the certificate's issuer name and returns the first CA whose public
 * key verifies the signature, or null.
 */
package net.veltanix

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * An IssuerLookup based on a fixed set of local CA certificates, indexed
 * by subject DN.
 */
class TrustAnchors(vararg caCerts: X509Certificate) : IssuerLookup {

    val anchorsByIssuer: Map<X500Principal, LinkedHashSet<X509Certificate>>

    init {
        val index = LinkedHashMap<X500Principal, LinkedHashSet<X509Certificate>>()
        for (ca in caCerts) {
            // Duplicate certificates collapse in the set. CAs that share a subject keep their
            // insertion order, so the earliest one given is tried first.
            index.getOrPut(ca.subjectX500Principal) { LinkedHashSet() }.add(ca)
        }
        anchorsByIssuer = index
    }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val candidates = anchorsByIssuer[cert.issuerX500Principal] ?: return null
        return candidates.firstOrNull {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Equality compares the indexes, so two instances built from the same certificates are equal.
     */
    override fun equals(other: Any?) = this === other || (other is TrustAnchors && other.anchorsByIssuer == anchorsByIssuer)
    override fun hashCode() = anchorsByIssuer.hashCode()
}
