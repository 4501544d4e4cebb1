/*
 * Checks for a network connection and wraps raw PCM from the synthesizer in a CAF file.
 */
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.nio.ByteBuffer;

public final class ServerCommonUtility {

    private ServerCommonUtility() {
    }

    public static boolean isNetworkConnected(Context context) {
        // A missing ConnectivityManager or no active network counts as not connected; reading it
        // needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Wraps 16 kHz mono 16-bit little-endian PCM in a CAF file (caff header, desc and data chunks). */
    public static byte[] addCAFHeaderForPCMData(byte[] pcm) {
        // 68 header bytes: the caff header is 8, desc is 12 plus a 32-byte body, and data is 12
        // plus the 4-byte edit count. One second of audio, 32000 bytes, gives 32068 bytes.
        ByteBuffer caf = ByteBuffer.allocate(68 + pcm.length); // big-endian, as CAF wants
        // getBytes uses the default charset; these ASCII tags give the same four bytes in any
        // ASCII-compatible charset.
        caf.put("caff".getBytes()).putShort((short) 1).putShort((short) 0);
        caf.put("desc".getBytes()).putLong(32);
        caf.putDouble(16000).put("lpcm".getBytes());
        caf.putInt(2); // kCAFLinearPCMFormatFlagIsLittleEndian
        caf.putInt(2).putInt(1).putInt(1).putInt(16); // bytes/packet, frames/packet, channels, bits
        // The chunk size counts the edit count too: for 32000 bytes of PCM it is 32004.
        caf.put("data".getBytes()).putLong(4 + pcm.length).putInt(0); // edit count
        caf.put(pcm);
        return caf.array();
    }
}
