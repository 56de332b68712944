/*
 * Turns a server reply that maps user IDs to tiny IDs into IMUserId objects for a wrapped
 * IMUserIdListener. Errors go straight to the target. On success the protobuf body is parsed, and
 * each returned entry is converted, appended to the list from getUserIds(), and stored in both the
 * forward and reverse caches. The list is then logged and delivered through target.onSucc.
 */
package com.tencent.imsdk.userid;

import com.tencent.imsdk.QLog;
import com.tencent.imsdk.WrapCmdListener;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.openqq.IMError;
import com.tencent.openqq.IMUserId;
import com.tencent.openqq.IMUserIdListener;
import com.tencent.openqq.protocol.imsdk.im_open_common;
import com.tencent.openqq.protocol.imsdk.userid_to_tinyid;

import java.util.List;

final class UserIdToTinyIdCmdListener extends WrapCmdListener<IMUserIdListener> {
  UserIdToTinyIdCmdListener(final UserIdToTinyId no, IMUserIdListener _target) {
    super(_target);
  }

  @Override
  public final void onError(IMError error, String errorMsg) {
    target.onError(error, errorMsg);
  }

  @Override
  public final void onSucc(byte[] response) {
    userid_to_tinyid.RspBody rspBody = new userid_to_tinyid.RspBody();

    try {
      rspBody.mergeFrom(response);
    } catch (InvalidProtocolBufferMicroException e) {
      e.printStackTrace();
      return;
    }

    List<IMUserId> userIds = getUserIds();

    final List<im_open_common.IMUserId> userid = rspBody.userid.get();
    for (im_open_common.IMUserId servUserid : userid) {
      IMUserId userId = new IMUserId();
      // The uidtype and userid fields arrive as byte strings and are decoded as UTF-8 text.
      userId.setUidType(servUserid.uidtype.get().toStringUtf8());
      userId.setUserAppId(servUserid.userappid.get());
      userId.setUserId(servUserid.userid.get().toStringUtf8());
      userId.setTinyId(servUserid.tinyid.get());

      userIds.add(userId);

      // Both caches are filled for each entry, so a later lookup in either direction can find this
      // pair.
      UserIdToTinyId.getInstance().cache.put(userId, userId.getTinyId());// update cache
      TinyIdToUserId.getInstance().cache.put(userId.getTinyId(), userId);
    }

    for (IMUserId localeUserId : userIds) {
      QLog.g("MSF.C.UserIdToTinyId", 1, "get userid: " + localeUserId + "|tinyid: " + localeUserId.getTinyId());
    }

    target.onSucc(userIds);
  }
}
