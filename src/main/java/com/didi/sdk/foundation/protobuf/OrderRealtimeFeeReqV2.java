/*
 * Wire message with four fields that are public, final and null unless set on the Builder;
 * instances are made only through Builder.build.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Realtime fee push (Wire 1.x message).
 */
public final class OrderRealtimeFeeReqV2 extends Message {
    /**
     * Nothing in this class assigns it to timestamp, so an unset timestamp stays null.
     */
    public static final Integer DEFAULT_TIMESTAMP = 0;

    /**
     * Tags 1 to 4 are the wire field numbers and must match the sender's schema; STRING and INT32
     * fix how each value is encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer timestamp;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String plutus_data;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String total_fee;

    private OrderRealtimeFeeReqV2(Builder builder) {
        oid = builder.oid;
        timestamp = builder.timestamp;
        plutus_data = builder.plutus_data;
        total_fee = builder.total_fee;
        setBuilder(builder);
    }

    /**
     * Setters return the builder for chaining; build checks nothing, so any field may be null.
     */
    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Integer timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
