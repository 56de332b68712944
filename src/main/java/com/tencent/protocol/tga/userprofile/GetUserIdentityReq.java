/*
 * Defines a Wire protobuf request message that carries a repeated list of user entries, each with
 * a required userid and an optional roomid as raw bytes. Messages are made either through the
 * public constructors or through the nested Builders, whose build methods hand the builder to a
 * private constructor that copies the fields and passes the builder to setBuilder. Fields are
 * final, equality compares field values, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetUserIdentityReq extends Message
{
	public static final List<UserInfo> DEFAULT_LIST = Collections.emptyList();

	@ProtoField( label = Label.REPEATED, tag = 1 , messageType = UserInfo.class)
	public final List<UserInfo> list;

	public GetUserIdentityReq(final List<UserInfo> list) {
		this.list = immutableCopyOf( list );
	}

	private GetUserIdentityReq(final Builder builder) {
		this( builder.list );
		setBuilder( builder );
	}

	@Override
	public boolean equals(final Object obj) {
		return (obj == this) ? true : (obj instanceof GetUserIdentityReq) ? equals( list, ((GetUserIdentityReq) obj).list ) : false;
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// A cached 0 means the hash is not computed yet. A null list hashes to 1, the same value
		// the List contract gives an empty list, so both cases hash alike.
		return (result == 0) ? (this.hashCode = ((list != null) ? list.hashCode() : 1)) : result;
	}

	public static final class Builder extends Message.Builder<GetUserIdentityReq>
	{
		public List<UserInfo> list;

		public Builder() {
		}

		public Builder(final GetUserIdentityReq message) {
			super( message );
			if( message == null )
				return;
			this.list = copyOf( message.list );
		}

		public Builder list(final List<UserInfo> list) {
			// checkForNulls rejects a list that holds null elements, so a bad entry fails when it
			// is set.
			this.list = checkForNulls( list );
			return this;
		}

		@Override
		public GetUserIdentityReq build() {
			return new GetUserIdentityReq( this );
		}
	}

	public static final class UserInfo extends Message
	{
		public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
		public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;

		@ProtoField( label = Label.REQUIRED, tag = 1, type = Datatype.BYTES )
		public final ByteString userid;

		@ProtoField( tag = 2, type = Datatype.BYTES )
		public final ByteString roomid;

		public UserInfo(final ByteString userid, final ByteString roomid) {
			this.userid = userid;
			this.roomid = roomid;
		}

		private UserInfo(final Builder builder) {
			this( builder.userid, builder.roomid );
			setBuilder( builder );
		}

		@Override
		public boolean equals(final Object obj) {
			if( obj == this )
				return true;
			if( !(obj instanceof UserInfo) )
				return false;
			UserInfo o = (UserInfo) obj;
			return equals( userid, o.userid ) && equals( roomid, o.roomid );
		}

		@Override
		public int hashCode() {
			int result = this.hashCode;
			// Example: a userid hash of 5 and a null roomid give 37*5+0 = 185, because null fields
			// count as 0.
			return (result == 0) ? (this.hashCode = (37 * ((userid != null) ? userid.hashCode() : 0) + ((roomid != null) ? roomid.hashCode() : 0))) : result;
		}

		public static final class Builder extends Message.Builder<UserInfo>
		{
			public ByteString userid;
			public ByteString roomid;

			public Builder() {
			}

			public Builder(final UserInfo message) {
				super( message );
				if( message == null )
					return;
				this.userid = message.userid;
				this.roomid = message.roomid;
			}

			public Builder userid(final ByteString userid) {
				this.userid = userid;
				return this;
			}

			public Builder roomid(final ByteString roomid) {
				this.roomid = roomid;
				return this;
			}

			@Override
			public UserInfo build() {
				// Fails the build while the REQUIRED userid is still null; roomid may stay unset.
				checkRequiredFields();
				return new UserInfo( this );
			}
		}
	}
}
