// Stand-in for the map network SDK's root-CA transporter (outside code, not served by a registry): named only as an
// annotation value on MapRpcService, so it has no members.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
