/*
 * Starts the full Spring Boot context and checks that a bean exists for each listed service and
 * DAO type. It also checks that the three KoraListener beans all report themselves subscribed.
 * Subscription can finish after startup, so the test polls isSubscribed for up to about 10 seconds
 * before asserting.
 */
package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import com.neusoft.kora.dao.dic.SysDictDao;
import com.neusoft.kora.dao.epile.ElePileDao;
import com.neusoft.kora.dao.helpcenter.RtHelpCenterDao;
import com.neusoft.kora.dao.order.RtOrderDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.pubsub.listener.KoraListener;
import com.neusoft.kora.service.*;

/** J0: the program starts with 003's services and DAOs and 013's key-expiry listeners subscribed. */
@SpringBootTest
class StartTest {

    @Autowired
    ApplicationContext context;

    @Autowired
    List<KoraListener> listeners;

    @Test
    void startsWithEveryServiceDaoAndSubscribedListener() throws Exception {
        // exactly one bean per service interface, and the DAOs as mappers
        for (Class<?> type : new Class<?>[] {AfterOrderOvertime.class, AlipayDetailService.class,
                AlipayRefundService.class, DeviceService.class, DicService.class, EleOrderService.class,
                ElePileChargingService.class, ElePileService.class, ElePrivateChargingService.class,
                FeedBackService.class, HelpService.class, IdentifyService.class, LoginService.class,
                MessageService.class, OrderChargeService.class, OrderRentalService.class, OrderService.class,
                PersonDetailService.class, PileListService.class, RechargeService.class, RegistService.class,
                RentalShopService.class, UserAgreementService.class, UserInfoService.class,
                VehicleControlService.class, VehicleService.class, RtUserDao.class, RtOrderDao.class,
                ElePileDao.class, SysDictDao.class, RtHelpCenterDao.class}) {
            // getBean(Class) throws if there is no bean of the type, or several with none marked
            // primary, so the loop needs no assertion.
            context.getBean(type);
        }
        // The dictionary service must also be reachable under the bean name dicService.
        assertTrue(context.getBean("dicService") instanceof DicService);

        // Spring injects every KoraListener bean into the list, and there must be exactly three.
        assertEquals(3, listeners.size());
        // Checks every 100 ms, at most 100 times (about 10 s), and stops as soon as all three
        // report subscribed.
        for (int i = 0; i < 100 && !listeners.stream().allMatch(KoraListener::isSubscribed); i++) {
            Thread.sleep(100);
        }
        assertTrue(listeners.stream().allMatch(KoraListener::isSubscribed));
    }
}
