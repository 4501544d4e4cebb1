/*
 * Declares an empty RPC service whose annotations bind UrlRpcInterceptorV2 as interceptor,
 * RootCATransporter as transporter and "/mapapi" as path.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

@com.didichuxing.foundation.rpc.annotation.Interceptor(UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.Transporter(RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.Path("/mapapi")
public interface MapRpcService extends com.didichuxing.foundation.rpc.RpcService {

}
