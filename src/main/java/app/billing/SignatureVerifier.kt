/*
 * Checks a Base64 SHA1withRSA signature over UTF-8 text against a Base64 X.509 RSA public key,
 * using the standard KeyFactory and Signature classes. Key problems end in an exception. A bad
 * signature, a signature that cannot be decoded, or a failure while verifying returns false after
 * logging.
 */
package app.billing

import android.util.Base64

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import timber.log.Timber

object SignatureVerifier {

    /**
     * Checks that [signature] (Base64) is a valid SHA1withRSA signature of [signedData]
     * made with the Base64-encoded X.509 [publicKey].
     */
    @Throws(IOException::class)
    fun verifySignature(publicKey: String, signedData: String, signature: String): Boolean {

        var key: PublicKey? = null
        try {
            val decodedKey = Base64.decode(publicKey, Base64.DEFAULT)
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic
            // throws InvalidKeySpecException.
            key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm is wrapped as GeneralSecurityException rather than the declared
            // IOException.
            throw GeneralSecurityException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            // Timber.tag applies only to the next log call, which is why it is set again before
            // each Timber.e.
            Timber.tag("billing")
            Timber.e(e, msg)
            // A malformed key becomes an IOException, the only exception declared through @Throws.
            throw IOException(msg)
        }

        val sigBytes: ByteArray
        try {
            sigBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Timber.tag("billing")
            Timber.e(e, "Base64 decoding failed.")
            // A signature that cannot be decoded returns false instead of throwing, unlike a bad
            // key.
            return false
        }

        try {
            val signatureAlgorithm = "SHA1withRSA"
            val sig = Signature.getInstance(signatureAlgorithm)
            // The key is non-null here, because every failure path in the key block throws.
            sig.initVerify(key)
            // Verification succeeds only if these bytes are exactly the UTF-8 encoding of the text
            // that was signed.
            sig.update(signedData.toByteArray(Charsets.UTF_8))
            if (!sig.verify(sigBytes)) {
                Timber.tag("billing")
                Timber.e("Signature verification failed.")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw GeneralSecurityException(e)
        } catch (e: InvalidKeyException) {
            Timber.tag("billing")
            Timber.e("Invalid key specification.")
        } catch (e: SignatureException) {
            Timber.tag("billing")
            Timber.e("Signature exception.")
        }
        // Reached after an InvalidKeyException or SignatureException, which are logged rather than
        // rethrown.
        return false
    }
}
