/*
 * Drives deposit money along its whole path on the live services. A recharge order is created and
 * marked, an Alipay notification records the trade, and the person-detail update credits the
 * deposit. Later, a refund request groups the paid recharges under a batch number, and refundSave
 * settles that batch from Alipay's result string. Each step is checked through the services and
 * also by reading rt_payment_detail, rt_refund and rt_recharge directly with JdbcTemplate. The
 * helpers notify and paid chain these calls in the order the services need, and each test
 * registers its own phone number so its balances belong to that test alone.
 */
package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.neusoft.kora.domain.entity.RtPaymentDetailEntity;
import com.neusoft.kora.domain.entity.RtRechargeEntity;
import com.neusoft.kora.domain.entity.RtRefundEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.service.AlipayDetailService;
import com.neusoft.kora.service.AlipayRefundService;
import com.neusoft.kora.service.PersonDetailService;
import com.neusoft.kora.service.RechargeService;
import com.neusoft.kora.service.RegistService;
import com.neusoft.kora.service.UserInfoService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.service.exception.payment.AlipayException;

/** J9, J10: deposit recharges, Alipay notifications and deposit refunds, on the started program's context. */
@SpringBootTest
class MoneyTest {

    @Autowired RegistService regist;
    @Autowired UserInfoService userInfo;
    @Autowired RechargeService recharges;
    @Autowired AlipayDetailService alipay;
    @Autowired PersonDetailService personDetail;
    @Autowired AlipayRefundService refunds;
    @Autowired JdbcTemplate jdbc;

    /**
     * Registers a user under a fresh number from UsersTest.phone(); the password is not used again
     * here.
     */
    String registered() throws Exception {
        String phone = UsersTest.phone();
        regist.regist(phone, "pw");
        return phone;
    }

    /** Alipay's notification of a trade on the recharge. */
    boolean notify(RtRechargeEntity recharge, String tradeNo, String tradeStatus) throws Exception {
        // Builds the notification as a map of Alipay's field names, taking the order id and amount
        // from the recharge. Map.of throws on a null value, so the recharge must have both an id
        // and an amount.
        return alipay.insertAlipayDetail(Map.of("out_trade_no", recharge.getId().toString(), "total_fee",
                recharge.getRechargeAmount().toString(), "payment_type", "1", "trade_no", tradeNo,
                "trade_status", tradeStatus, "buyer_id", "2088000000000001"));
    }

    /** A recharge paid through Alipay and credited to the deposit. */
    RtRechargeEntity paid(String phone, String amount, String tradeNo) throws Exception {
        // The order must exist, then its status is moved, then the trade succeeds, and only then
        // is the deposit credited.
        RtRechargeEntity recharge = recharges.createReChargeOrder(phone, new BigDecimal(amount));
        recharges.updateOrderStatus(recharge.getId().toString());
        notify(recharge, tradeNo, "TRADE_SUCCESS");
        personDetail.updatePersonDetail(recharge.getId().toString(), phone);
        return recharge;
    }

    @Test
    void rechargeOrdersAreMadeMovedDeletedAndPaidByAlipayNotification() throws Exception {
        String phone = registered();
        RtRechargeEntity first = recharges.createReChargeOrder(phone, new BigDecimal("100.00"));
        RtRechargeEntity second = recharges.createReChargeOrder(phone, new BigDecimal("50.00"));
        // getRecharge returns the most recently created open order.
        assertEquals(second.getId(), recharges.getRecharge(phone).getId());
        // Deleting the newer order makes the older one the open order again.
        recharges.delRechargeOldOrder(second);
        assertEquals(first.getId(), recharges.getRecharge(phone).getId());
        // updateOrderStatus leaves the order open and sets its status to "2".
        assertTrue(recharges.updateOrderStatus(first.getId().toString()));
        RtRechargeEntity open = recharges.getRecharge(phone);
        assertEquals(first.getId(), open.getId());
        assertEquals("2", open.getRechargeStatus());

        String tradeNo = "J10-" + System.nanoTime();
        // Two notifications arrive on one order: TRADE_SUCCESS is stored with trade_status "1" and
        // WAIT_BUYER_PAY with "2", and both calls return true.
        assertTrue(notify(first, tradeNo, "TRADE_SUCCESS"));
        assertTrue(notify(first, tradeNo + "-wait", "WAIT_BUYER_PAY"));
        // The row id is read by trade number because insertAlipayDetail returns only a boolean.
        String id = jdbc.queryForObject("SELECT id FROM rt_payment_detail WHERE trade_no = ?", String.class, tradeNo);
        RtPaymentDetailEntity detail = alipay.getPaymentDetail(id);
        assertEquals("1", detail.getTradeStatus());
        assertEquals(first.getId(), detail.getOrderId());
        assertEquals(userInfo.getUser(phone).getUserId(), detail.getUserId());
        // compareTo ignores scale, so the stored fee matches 100 whether it is kept as 100, 100.0
        // or 100.00.
        assertEquals(0, new BigDecimal("100").compareTo(detail.getTradeTotalFee()));
        assertEquals("2", jdbc.queryForObject("SELECT trade_status FROM rt_payment_detail WHERE trade_no = ?", String.class, tradeNo + "-wait"));
        detail.setBuyerId("2088000000000002");
        // One row is written, and the new buyer id reads back.
        assertEquals(1, alipay.updatePaymentDetail(detail));
        assertEquals("2088000000000002", alipay.getPaymentDetail(id).getBuyerId());

        assertTrue(personDetail.updatePersonDetail(first.getId().toString(), phone));
        // Both calls on the same recharge succeed, yet the deposit is 100.00 rather than 200.00,
        // so the credit is applied once. assertEquals on BigDecimal also checks scale, so the
        // deposit must come back as 100.00 exactly.
        assertTrue(personDetail.updatePersonDetail(first.getId().toString(), phone));
        assertEquals(new BigDecimal("100.00"), userInfo.getUser(phone).getDeposit());
        // Once the recharge is credited, there is no open recharge left.
        assertNull(recharges.getRecharge(phone));
        // Appending a digit gives a number with no user, which fails with DataNotExistException.
        assertThrows(DataNotExistException.class, () -> personDetail.updatePersonDetail(first.getId().toString(), phone + "9"));
    }

    @Test
    void refundIsAskedForThenCompletedFromTheAlipayDetails() throws Exception {
        String phone = registered();
        String trade = "J9-" + System.nanoTime();
        RtRechargeEntity first = paid(phone, "100.00", trade + "-1");
        RtRechargeEntity second = paid(phone, "50.00", trade + "-2");
        // Two paid recharges credit 100.00 + 50.00.
        assertEquals(new BigDecimal("150.00"), userInfo.getUser(phone).getDeposit());

        // The refund request sets the user's refund status to AUDITING and writes an rt_refund
        // row; its batch number is then stamped on both paid recharges.
        assertTrue(personDetail.applyForRefund(phone));
        assertEquals(RtRefundEntity.Refund.AUDITING.getCode(), userInfo.getUser(phone).getRefundStatus());
        String batchNo = jdbc.queryForObject("SELECT batch_no FROM rt_refund WHERE user_name = ?", String.class, phone);
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM rt_recharge WHERE batch_no = ?", Integer.class, batchNo));
        RtRefundEntity refund = refunds.getByBatchNo(batchNo);
        assertEquals(new BigDecimal("150.00"), refund.getDeposit());
        assertEquals(RtRefundEntity.Refund.AUDITING.getCode(), refund.getRefundStatus());
        // "10000000000" has no user, so the refund request fails.
        assertThrows(DataNotExistException.class, () -> personDetail.applyForRefund("10000000000"));

        // The result string holds records joined by '#', each in the form tradeNo^amount^result; a
        // trade number without a payment detail raises AlipayException.
        assertThrows(AlipayException.class, () -> refunds.refundSave(refund, "J9-unknown^100.00^SUCCESS"));
        // Only the SUCCESS record is refunded: 150.00 − 100.00 leaves 50.00. The first recharge's
        // refund_flag becomes 1, the FAIL one keeps 0, and the user and the batch still end in
        // REFUND_SUCCESS with a refund date set.
        assertTrue(refunds.refundSave(refund, trade + "-1^100.00^SUCCESS#" + trade + "-2^50.00^FAIL"));
        RtUserEntity user = userInfo.getUser(phone);
        assertEquals(new BigDecimal("50.00"), user.getDeposit());
        assertEquals(RtRefundEntity.Refund.REFUND_SUCCESS.getCode(), user.getRefundStatus());
        RtRefundEntity done = refunds.getByBatchNo(batchNo);
        assertEquals(RtRefundEntity.Refund.REFUND_SUCCESS.getCode(), done.getRefundStatus());
        assertNotNull(done.getRefundDate());
        String flag = "SELECT refund_flag FROM rt_recharge WHERE id = ?";
        assertEquals(1, jdbc.queryForObject(flag, Integer.class, first.getId()));
        assertEquals(0, jdbc.queryForObject(flag, Integer.class, second.getId()));
    }
}
