/*
 * Supplies Android-specific TLS and cleartext behaviour to the Platform base. A fixed list of
 * socket adapters is built once per instance and filtered to those that report support. TLS
 * extension setup and selected-protocol lookup are both handed to the first adapter whose
 * matchesSocket accepts the socket. Certificate-chain cleaning uses X509TrustManagerExtensions
 * when it accepts the trust manager, and otherwise a basic cleaner over the trust root index.
 */
package net.ralmero

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.report.CommonUtils
import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import net.cert.CertificateChainCleaner
import net.http.Protocol
import net.ralmero.adapter.AndroidCertificateChainCleaner
import net.ralmero.adapter.AndroidSocketAdapter
import net.ralmero.adapter.PrimaryProviderAdapter
import net.ralmero.adapter.SecondaryProviderAdapter
import net.ralmero.adapter.StandardSocketAdapter
import net.ralmero.adapter.TertiaryProviderAdapter
import net.ralmero.chain.BasicCertificateChainCleaner

class AndroidPlatform : Platform() {
    /**
     * List order is priority, since both socket lookups take the first match. AndroidSocketAdapter
     * is only created when running on Dalvik at API 29 or higher.
     */
    val socketAdapters = CommonUtils.listOfNonNull(
        if (isDalvikApi29) AndroidSocketAdapter() else null,
        StandardSocketAdapter(PrimaryProviderAdapter.factory),
        StandardSocketAdapter(SecondaryProviderAdapter.factory),
        StandardSocketAdapter(TertiaryProviderAdapter.factory)
    ).filter { it.isSupported() }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // X509TrustManagerExtensions throws IllegalArgumentException for trust managers it cannot
        // wrap, and that case falls back to the basic cleaner below.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return if (extensions != null) {
            AndroidCertificateChainCleaner(trustManager, extensions)
        } else {
            BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
        }
    }

    @Throws(IOException::class, NoSuchMethodException::class)
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // nothing is configured when no adapter matches the socket
        socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    @Throws(NoSuchMethodException::class)
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null when no adapter matches, or when the matching adapter reports no protocol.
        return socketAdapters.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        /**
         * Evaluated once, when the companion is loaded. The && stops before Build is read on VMs
         * not named Dalvik, so those get false.
         */
        val isDalvikApi29 = "Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
    }
}
