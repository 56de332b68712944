/*
 * Immutable Wire protobuf response with a required unsigned 32-bit result at tag 1 and a repeated
 * list of nested Column messages at tag 2. Each Column holds two optional bytes fields. The outer
 * message and Column each have their own Builder, whose build feeds the builder's fields to the
 * constructor and then passes the builder to setBuilder. Only the outer Builder runs the
 * required-field check, since every Column field is optional.
 */
package com.tencent.protocol.gamepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetColumnListRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;
	public static final List<Column> DEFAULT_COLUMN_LIST = Collections
			.emptyList();

	@ProtoField(tag = 1, label=Label.REQUIRED, type = Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2, label=Label.REPEATED, messageType = Column.class)
	public final List<Column> column_list;

	public GetColumnListRsp(Integer result, List<Column> column_list) {
		this.result = result;
		// The list is kept as an immutable copy, so later changes to the caller's or the builder's
		// list do not show through the message.
		this.column_list = immutableCopyOf(column_list);
	}

	private GetColumnListRsp(Builder builder) {
		this(builder.result, builder.column_list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetColumnListRsp))
			return false;
		GetColumnListRsp o = (GetColumnListRsp) obj;
		return equals(result, o.result) && equals(column_list, o.column_list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = this.result != null ? this.result.hashCode() : 0;
			// A null list adds 1 rather than 0, so result 1 with a null list hashes to 1*37+1 =
			// 38.
			result = result * 37
					+ (column_list != null ? column_list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Column extends Message {
		
		public static final ByteString DEFAULT_CID = ByteString.EMPTY;
		public static final ByteString DEFAULT_COLUMN_NAME = ByteString.EMPTY;

		@ProtoField(tag = 1, type = Datatype.BYTES)
		public final ByteString cid;
		
		@ProtoField(tag = 2, type = Datatype.BYTES)
		public final ByteString column_name;

		public Column(ByteString cid, ByteString column_name) {
			this.cid = cid;
			this.column_name = column_name;
		}

		private Column(Builder builder) {
			this(builder.cid, builder.column_name);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Column))
				return false;
			Column o = (Column) obj;
			return equals(cid, o.cid) && equals(column_name, o.column_name);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = cid != null ? cid.hashCode() : 0;
				// Fields combine in declaration order with multiplier 37, so swapping the cid and
				// column_name values generally changes the hash.
				result = result * 37 + (column_name != null ? column_name.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Column> {

			public ByteString cid;
			public ByteString column_name;

			public Builder() {
				super();
			}

			public Builder(Column message) {
				super(message);
				if (message == null)
					return;
				this.cid = message.cid;
				this.column_name = message.column_name;
			}

			public Builder cid(ByteString value) {
				this.cid = value;
				return this;
			}

			public Builder column_name(ByteString value) {
				this.column_name = value;
				return this;
	        }

			@Override
			public Column build() {
				return new Column(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<GetColumnListRsp> {

		public Integer result;
		public List<Column> column_list;

		public Builder() {
			super();
		}

		public Builder(GetColumnListRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			// copyOf gives the builder its own list, so editing the builder's list leaves the
			// source message's list unchanged.
			this.column_list = copyOf(message.column_list);
		}

		public Builder result(Integer value) {
			this.result = value;
			return this;
		}
		
		public Builder column_list(List<Column> value) {
			// checkForNulls rejects a list containing null elements when the list is set, not
			// later at build.
			this.column_list = checkForNulls(value);
			return this;
		}

		@Override
		public GetColumnListRsp build() {
			// The build fails while result is still null, because it is the only REQUIRED field;
			// column_list may stay unset.
			checkRequiredFields();
			return new GetColumnListRsp(this);
		}
	}

}
