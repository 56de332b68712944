/*
 * Defines an immutable Wire protobuf response holding a required uint32 result and a repeated list
 * of nested Column messages, each with optional bytes gameid and column_name. Each message type is
 * assembled through its own Builder: setters fill public builder fields, build() hands the builder
 * to a private constructor, and setBuilder records it. The response passes its list through
 * immutableCopyOf, and only the outer build() checks required fields.
 */
package com.tencent.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetArticleColumnRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    public static final List<Column> DEFAULT_COLUMN_LIST = Collections.emptyList();

    /**
     * REQUIRED: build() runs checkRequiredFields, so a builder whose result was never set cannot
     * produce a message.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = Column.class)
    public final List<Column> column_list;

    public GetArticleColumnRsp(Integer result, List<Column> column_list) {
        this.result = result;
        this.column_list = immutableCopyOf(column_list);
    }

    private GetArticleColumnRsp(Builder builder) {
        this(builder.result, builder.column_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetArticleColumnRsp)) return false;
        GetArticleColumnRsp other = (GetArticleColumnRsp) o;
        return equals(result, other.result)
                && equals(column_list, other.column_list);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, treating 0 as not computed. A null list
        // adds 1 rather than 0, the same as an empty list's own hash of 1; for example, result 7
        // with no columns gives 7*37 + 1 = 260.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (column_list != null ? column_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetArticleColumnRsp> {

        public Integer result;
        public List<Column> column_list;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing response, and a null message leaves both fields unset. The list
         * passes through copyOf, while result is assigned directly.
         */
        public Builder(GetArticleColumnRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.column_list = copyOf(message.column_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * checkForNulls screens the incoming list for null elements before it is kept.
         */
        public Builder column_list(List<Column> column_list) {
            this.column_list = checkForNulls(column_list);
            return this;
        }

        @Override
        public GetArticleColumnRsp build() {
            checkRequiredFields();
            return new GetArticleColumnRsp(this);
        }
    }

    /**
     * Column has no REQUIRED fields, so its build() skips checkRequiredFields and accepts any mix
     * of null fields.
     */
    public static final class Column extends Message {

        public static final ByteString DEFAULT_GAMEID = ByteString.EMPTY;

        public static final ByteString DEFAULT_COLUMN_NAME = ByteString.EMPTY;

        @ProtoField(tag = 1, type = Message.Datatype.BYTES)
        public final ByteString gameid;

        @ProtoField(tag = 2, type = Message.Datatype.BYTES)
        public final ByteString column_name;

        public Column(ByteString gameid, ByteString column_name) {
            this.gameid = gameid;
            this.column_name = column_name;
        }

        private Column(Builder builder) {
            this(builder.gameid, builder.column_name);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Column)) return false;
            Column other = (Column) o;
            return equals(gameid, other.gameid)
                    && equals(column_name, other.column_name);
        }

        @Override
        public int hashCode() {
            // Both fields add 0 when null, so a Column with neither set hashes to 0. Because 0
            // marks an uncomputed hash, that Column recomputes it on every call.
            int result = hashCode;
            if (result == 0) {
                result = gameid != null ? gameid.hashCode() : 0;
                result = result * 37 + (column_name != null ? column_name.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Column> {

            public ByteString gameid;
            public ByteString column_name;

            public Builder() {
                super();
            }

            public Builder(Column message) {
                super(message);
                if (message == null) return;
                this.gameid = message.gameid;
                this.column_name = message.column_name;
            }

            public Builder gameid(ByteString gameid) {
                this.gameid = gameid;
                return this;
            }

            public Builder column_name(ByteString column_name) {
                this.column_name = column_name;
                return this;
            }

            @Override
            public Column build() {
                return new Column(this);
            }
        }
    }
}
