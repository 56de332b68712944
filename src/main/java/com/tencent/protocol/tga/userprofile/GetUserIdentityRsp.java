/*
 * Defines the Wire protobuf reply to the user identity request: a required uint32 result code and
 * a repeated list of per-user identity entries. Each entry carries a required userid, an optional
 * roomid, and three optional uint32 flags for anchor, super admin and room admin. As with the
 * request, Builders collect the fields, and build checks the REQUIRED fields before it hands off
 * to a private constructor. equals and hashCode cover every field value, and the hash is cached
 * after its first computation.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetUserIdentityRsp extends Message
{
	/**
	 * These are defaults for absent fields, but the constructors do not apply them, so an unset
	 * result stays null.
	 */
	public static final Integer DEFAULT_RESULT = Integer.valueOf( 0 );
	public static final List<UserIdentity> DEFAULT_LIST = Collections.emptyList();

	/**
	 * The uint32 value from the wire is held in a signed Integer.
	 */
	@ProtoField( label = Label.REQUIRED, tag = 1, type = Datatype.UINT32 )
	public final Integer result;

	@ProtoField( label = Label.REPEATED, tag = 2 , messageType = UserIdentity.class)
	public final List<UserIdentity> list;

	public GetUserIdentityRsp(final Integer result, final List<UserIdentity> list) {
		this.result = result;
		this.list = immutableCopyOf( list );
	}

	private GetUserIdentityRsp(final Builder builder) {
		this( builder.result, builder.list );
		setBuilder( builder );
	}

	@Override
	public boolean equals(final Object obj) {
		if( obj == this )
			return true;
		if( !(obj instanceof GetUserIdentityRsp) )
			return false;
		GetUserIdentityRsp o = (GetUserIdentityRsp) obj;
		return equals( result, o.result ) && equals( list, o.list );
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// The local variable named result shadows the field, hence this.result. Example: result 0
		// and an empty list give 37*0+1 = 1. A null list also counts as 1, while a null result
		// counts as 0.
		return (result == 0) ? (this.hashCode = (37 * ((this.result != null) ? this.result.hashCode() : 0) + ((list != null) ? list.hashCode() : 1))) : result;
	}

	public static final class Builder extends Message.Builder<GetUserIdentityRsp>
	{
		public Integer result;
		public List<UserIdentity> list;

		public Builder() {
		}

		public Builder(final GetUserIdentityRsp message) {
			super( message );
			if( message == null )
				return;
			this.result = message.result;
			this.list = copyOf( message.list );
		}

		public Builder result(final Integer result) {
			this.result = result;
			return this;
		}

		public Builder list(final List<UserIdentity> list) {
			this.list = checkForNulls( list );
			return this;
		}

		@Override
		public GetUserIdentityRsp build() {
			// Throws while result is null, since it is the only REQUIRED field of the reply; each
			// list entry is checked by its own build.
			checkRequiredFields();
			return new GetUserIdentityRsp( this );
		}
	}

	public static final class UserIdentity extends Message
	{
		public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
		public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
		/**
		 * The flags default to 0, but as with the outer defaults the constructor does not fill
		 * them in, so an unset flag reads as null.
		 */
		public static final Integer DEFAULT_IS_ANCHOR = Integer.valueOf( 0 );
		public static final Integer DEFAULT_IS_SUPER_ADMIN = Integer.valueOf( 0 );
		public static final Integer DEFAULT_IS_ROOM_ADMIN = Integer.valueOf( 0 );

		@ProtoField( label = Label.REQUIRED, tag = 1, type = Datatype.BYTES )
		public final ByteString userid;

		@ProtoField( tag = 2, type = Datatype.BYTES )
		public final ByteString roomid;

		@ProtoField( tag = 3, type = Datatype.UINT32 )
		public final Integer is_anchor;

		@ProtoField( tag = 4, type = Datatype.UINT32 )
		public final Integer is_super_admin;

		@ProtoField( tag = 5, type = Datatype.UINT32 )
		public final Integer is_room_admin;

		public UserIdentity(final ByteString userid, final ByteString roomid, final Integer is_anchor, final Integer is_super_admin, final Integer is_room_admin) {
			this.userid = userid;
			this.roomid = roomid;
			this.is_anchor = is_anchor;
			this.is_super_admin = is_super_admin;
			this.is_room_admin = is_room_admin;
		}

		private UserIdentity(final Builder builder) {
			this( builder.userid, builder.roomid, builder.is_anchor, builder.is_super_admin, builder.is_room_admin );
			setBuilder( builder );
		}

		@Override
		public boolean equals(final Object obj) {
			if( obj == this )
				return true;
			if( !(obj instanceof UserIdentity) )
				return false;
			UserIdentity o = (UserIdentity) obj;
			// All five fields must match, and a null field matches only null.
			return equals( userid, o.userid ) && equals( roomid, o.roomid ) && equals( is_anchor, o.is_anchor ) && equals( is_super_admin, o.is_super_admin ) && equals( is_room_admin, o.is_room_admin );
		}

		@Override
		public int hashCode() {
			int result = this.hashCode;
			// Folds the five fields in declaration order, multiplying the running value by 37
			// before adding each next field; null fields count as 0 and int overflow wraps.
			// Example: if only is_room_admin is set to 1 the hash is 1, and if only is_super_admin
			// is set to 1 it is 37.
			return (result == 0) ? (this.hashCode = (37 * (37 * (37 * (37 * ((userid != null) ? userid.hashCode() : 0) + ((roomid != null) ? roomid.hashCode() : 0)) + ((is_anchor != null) ? is_anchor.hashCode() : 0)) + ((is_super_admin != null) ? is_super_admin.hashCode() : 0)) + ((is_room_admin != null) ? is_room_admin.hashCode() : 0))) : result;
		}

		public static final class Builder extends Message.Builder<UserIdentity>
		{
			public ByteString userid;
			public ByteString roomid;
			public Integer is_anchor;
			public Integer is_super_admin;
			public Integer is_room_admin;

			public Builder() {
			}

			public Builder(final UserIdentity message) {
				super( message );
				if( message == null )
					return;
				// Only references are copied; ByteString and Integer values are immutable, so the
				// builder and the message can share them.
				this.userid = message.userid;
				this.roomid = message.roomid;
				this.is_anchor = message.is_anchor;
				this.is_super_admin = message.is_super_admin;
				this.is_room_admin = message.is_room_admin;
			}

			public Builder userid(final ByteString userid) {
				this.userid = userid;
				return this;
			}

			public Builder roomid(final ByteString roomid) {
				this.roomid = roomid;
				return this;
			}

			public Builder is_anchor(final Integer is_anchor) {
				this.is_anchor = is_anchor;
				return this;
			}

			public Builder is_super_admin(final Integer is_super_admin) {
				this.is_super_admin = is_super_admin;
				return this;
			}

			public Builder is_room_admin(final Integer is_room_admin) {
				this.is_room_admin = is_room_admin;
				return this;
			}

			@Override
			public UserIdentity build() {
				// Fails while userid is null; the other four fields may stay unset.
				checkRequiredFields();
				return new UserIdentity( this );
			}
		}
	}
}
