// Stand-in for the map network SDK's URL interceptor (outside code, not served by a registry): named only as an
// annotation value on MapRpcService, so it has no members.
package com.didi.map.nettransformation;

public class UrlRpcInterceptorV2 {
}
