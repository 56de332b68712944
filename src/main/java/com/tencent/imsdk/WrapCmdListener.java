/*
 * Base for command listeners that carry a target object with public paging, retry and user id
 * state.
 */
package com.tencent.imsdk;

import com.tencent.openqq.IMCmdListener;
import com.tencent.openqq.IMUserId;

import java.util.ArrayList;
import java.util.List;

public abstract class WrapCmdListener<T>
  implements IMCmdListener
{
  public List<String> extras = new ArrayList();
  public int pageIndex = 0;
  public int totalCount = 0;
  /**
   * Defaults give page 0 with 20 items per page; callers may change these public fields.
   */
  public int pageSize = 20;
  public int retryCount = 0;
  public T target;
  public List<IMUserId> userIds;

  public WrapCmdListener(T paramT)
  {
    this.target = paramT;
  }

  public List<IMUserId> getUserIds()
  {
    return this.userIds;
  }

  public void setUserIds(List<IMUserId> paramList)
  {
    this.userIds = paramList;
  }
}
