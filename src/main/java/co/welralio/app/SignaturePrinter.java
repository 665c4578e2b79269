package co.welralio.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Static helpers that log the app's own signing certificates and compare a hash of them to a given
 * string. Failures are logged instead of thrown, except where a method declares otherwise.
 */
public class SignaturePrinter {
    private static final String TAG = "SignaturePrinter";

    @SuppressLint("PackageManagerGetSignatures")
    private static Signature[] getSignatures(Context context) {
        Signature[] signatures = new Signature[0];
        String packageName = context.getPackageName();
        try {
            // GET_SIGNATURES is deprecated from API 28, where GET_SIGNING_CERTIFICATES and
            // SigningInfo replace it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = pkgInfo.signatures;
            } else {
                PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                SigningInfo signingInfo = pkgInfo.signingInfo;
                // getApkContentsSigners gives the certificates that signed the current APK.
                // Earlier keys from a rotation history are not included.
                if (signingInfo != null)
                    signatures = signingInfo.getApkContentsSigners();
                else
                    Log.e(TAG, "SigningInfo is null");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Package not found", e);
        }
        return signatures;
    }

    public static void printSignatureDetails(Context context) {
        Signature[] signatures = getSignatures(context);
        printX509Certificates(signatures);
    }

    private static void printX509Certificates(Signature[] signatures) {
        if (signatures == null || signatures.length <= 0) {
            Log.w(TAG, "No signatures found for this package.");
            return;
        }
        for (Signature signature : signatures) {
            printX509Certificate(signature);
        }
    }

    /**
     * Returns null when the bytes do not parse as X.509, so callers must expect null.
     */
    private static X509Certificate getCertificate(Signature signature) {
        X509Certificate x509 = null;
        try {
            InputStream certStream = new ByteArrayInputStream(signature.toByteArray());
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            x509 = (X509Certificate) certFactory.generateCertificate(certStream);
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse certificate", e);
        }
        return x509;
    }

    /**
     * A null certificate, or any failing getter, ends in the catch below. Lines already logged
     * stay in the log, and this method never throws.
     */
    public static void printX509Certificate(Signature signature) {
        try {
            X509Certificate x509 = getCertificate(signature);
            Log.i(TAG, "--- Certificate ---");
            Log.i(TAG, "Subject: " + x509.getSubjectDN());
            Log.i(TAG, "Issuer: " + x509.getIssuerDN());
            Log.i(TAG, "Serial Number: " + x509.getSerialNumber().toString());
            // Locale.US keeps the digits ASCII on every device. Times use the device's default
            // time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            String notBefore = dateFormat.format(x509.getNotBefore());
            String notAfter = dateFormat.format(x509.getNotAfter());
            Log.i(TAG, "Valid from: " + notBefore);
            Log.i(TAG, "Valid until: " + notAfter);
            Log.i(TAG, "Signature Algorithm: " + x509.getSigAlgName());
            Log.i(TAG, "Signature OID : " + x509.getSigAlgOID());
            Log.i(TAG, "Signature Encoded : " + toHex(x509.getEncoded()));
            Log.i(TAG, "Signature  : " + toHex(x509.getSignature()));
            Log.i(TAG, "Signature  TBSC: " + toHex(x509.getTBSCertificate()));
            Log.i(TAG, "Signature  AlgParams: " + toHex(x509.getSigAlgParams()));
            Log.i(TAG, "Version: " + x509.getVersion());
            Log.i(TAG, "Key Algorithm: " + x509.getPublicKey().getAlgorithm());
            Log.i(TAG, "Public Key Format: " + x509.getPublicKey().getFormat());
            Log.i(TAG, "--- End Certificate ---");
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse certificate", e);
        }
    }

    /**
     * Digest is SHA-256 over UTF-8 of (packageName + " ") followed by the DER certificate bytes.
     * Only the first non-null signer is compared, because the method returns inside the loop. It
     * returns false when there are no signers.
     */
    public static boolean verifyHashCode(Context context, String googleHash) throws CertificateEncodingException {
        String packageName = context.getPackageName();
        Signature[] signatures = getSignatures(context);

        for (Signature signature : signatures) {
            if (signature != null) {
                X509Certificate x509 = getCertificate(signature);
                String text = packageName + " ";
                byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);

                MessageDigest messageDigest = null;
                try {
                    // If this algorithm is missing, messageDigest stays null and the signer is
                    // skipped.
                    messageDigest = MessageDigest.getInstance("SHA256");
                    messageDigest.update(textBytes);
                    messageDigest.update(x509.getEncoded());
                } catch (NoSuchAlgorithmException e) {
                    Log.e(TAG, e.getLocalizedMessage(), e);
                }
                if (messageDigest != null) {
                    // Flag 0 is Base64.DEFAULT, which appends a newline; trim drops it. A 32-byte
                    // digest gives 44 characters, ending in "=".
                    String base64HashCode = Base64.encodeToString(messageDigest.digest(), 0).trim();
                    // Keeps characters 0 to 10 of the 44, so the match rests on the first 11
                    // characters only.
                    base64HashCode = base64HashCode.substring(0, 11);
                    return googleHash.contains(base64HashCode);
                }
            }
        }

        return false;
    }

    public static String toHex(byte[] data) {
        return bin2hex(data);
    }

    @SuppressWarnings("unused")
    private static String toBase64(String data) {
        return toBase64(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Uses two characters per byte. For example, {0x0a, 0xff} becomes "0AFF". The mask keeps each
     * value in the range 0 to 255, so every byte prints exactly two digits.
     */
    private static String bin2hex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) hex.append(String.format("%02x", b & 0xFF));
        return hex.toString().toUpperCase(Locale.ENGLISH).trim();
    }

    @SuppressWarnings("unused")
    private static byte[] toSHA256(String password) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = null;
        messageDigest = MessageDigest.getInstance("SHA256");
        messageDigest.reset();
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        byte[] digest = messageDigest.digest(bytes);
        Log.d(TAG, "SHA256 HEX: " + toHex(digest));
        return digest;
    }
}
