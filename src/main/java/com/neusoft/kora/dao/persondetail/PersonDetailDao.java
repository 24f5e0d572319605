/*
 * MyBatis mapper for a user's detail record, looked up by phone number, with writes for identity
 * verification, refund applications and whole-record updates. MyBatis turns a boolean result into
 * true when the statement changes at least one row.
 */
package com.neusoft.kora.dao.persondetail;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.PersonDetailEntity;

import java.util.Date;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PersonDetailDao extends BaseDao<PersonDetailEntity> {

    // 个人详情
    PersonDetailEntity getPersonDetail(@Param("userName") String phoneNo);

    // 身份认证（插入or更新数据）
    boolean insertSelective(PersonDetailEntity personEntity);

    //申请退款
    boolean applyForRefund(
            @Param("userName") String userName,
            @Param("refund") Integer refund,
            @Param("alipayCtime") Date alipayCtime,
            @Param("ctime")Date ctime);


    //提交退款信息
    boolean updatePersonDetail(PersonDetailEntity person);
}
