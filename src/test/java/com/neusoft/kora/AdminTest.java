/*
 * Runs the menu service and the account DAOs against the started program's database. Each test
 * tags its names and ids with System.nanoTime() and filters results by that tag, because rows are
 * written for real, stay after the test and share tables with other data. Assertions are made on
 * values read back through the service or DAO under test.
 */
package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.neusoft.kora.biz.menu.SysMenuService;
import com.neusoft.kora.dao.account.MenuDao;
import com.neusoft.kora.dao.account.RoleDao;
import com.neusoft.kora.dao.account.UserDao;
import com.neusoft.kora.entity.account.Role;
import com.neusoft.kora.entity.account.User;
import com.neusoft.kora.entity.menu.SysMenu;

/** J32 (005 menus), J33 (006 accounts), on the started program's context. */
@SpringBootTest
class AdminTest {

    @Autowired
    SysMenuService menuService;

    @Autowired
    UserDao userDao;

    @Autowired
    RoleDao roleDao;

    @Autowired
    MenuDao menuDao;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Id 0 is passed for new menus, and save answers with the id the database gives; the url is
     * always "/" plus the name, which the access-role test matches on.
     */
    static SysMenu menu(int id, String name, int parentId, int visible) {
        SysMenu menu = new SysMenu();
        menu.setId(id);
        menu.setName(name);
        menu.setUrl("/" + name);
        menu.setParentId(parentId);
        menu.setVisible(visible);
        return menu;
    }

    static List<String> names(List<SysMenu> menus) {
        return menus.stream().map(SysMenu::getName).collect(Collectors.toList());
    }

    static SysMenu byId(List<SysMenu> menus, int id) {
        // orElseThrow fails the test when the id is missing from the list.
        return menus.stream().filter(m -> m.getId() == id).findFirst().orElseThrow();
    }

    @Test
    void menuTreeAndCrud() {
        String t = "m" + System.nanoTime();
        int top = menuService.save(menu(0, t + "top", 0, 1));
        int hidden = menuService.save(menu(0, t + "hidden", 0, 0));
        int child = menuService.save(menu(0, t + "child", top, 1));
        int hiddenChild = menuService.save(menu(0, t + "hchild", top, 0));
        // The ids rise in insert order, so save returns the new key rather than a count or a
        // status code.
        assertTrue(top > 0 && hidden > top && hiddenChild > child);

        List<String> tops = names(menuService.getTopMenu());
        // getTopMenu leaves out a top-level menu whose visible flag is 0.
        assertTrue(tops.contains(t + "top") && !tops.contains(t + "hidden"));
        List<SysMenu> tree = menuService.getMenuTree();
        // The tree keeps hidden children, in insert order, and gives a childless menu an empty
        // list rather than null.
        assertEquals(List.of(t + "child", t + "hchild"), names(byId(tree, top).getChildMenu()));
        assertTrue(byId(tree, hidden).getChildMenu().isEmpty());
        // getAllMenu, unlike getMenuTree, drops the hidden child.
        assertEquals(List.of(t + "child"), names(byId(menuService.getAllMenu(), top).getChildMenu()));

        // update and delete answer 0 on success; showing the hidden menu puts it among the top
        // menus.
        assertEquals(0, menuService.update(menu(hidden, t + "shown", 0, 1)));
        assertTrue(names(menuService.getTopMenu()).contains(t + "shown"));
        assertEquals(0, menuService.delete(hiddenChild));
        assertEquals(List.of(t + "child"), names(byId(menuService.getMenuTree(), top).getChildMenu()));
    }

    @Test
    void menuWritesThatFailAreReported() {
        String t = "f" + System.nanoTime();
        // A failed save returns 0 in place of an id.
        assertEquals(0, menuService.save(menu(0, null, 0, 1)));
        int id = menuService.save(menu(0, t, 0, 1));
        // A name made 50 characters longer is refused with 1.
        assertEquals(1, menuService.update(menu(id, t + "x".repeat(50), 0, 1)));
        // a menu still granted to a role is not deleted
        jdbc.update("INSERT INTO role (id, name) VALUES (?, ?)", t, t);
        jdbc.update("INSERT INTO menu_role (menu_id, role_id) VALUES (?, ?)", id, t);
        // The menu_role row keeps the menu: delete reports 1 and the menu is still listed under
        // its first name, which also shows that the refused rename changed nothing.
        assertEquals(1, menuService.delete(id));
        assertEquals(t, byId(menuService.getTopMenu(), id).getName());
    }

    @Test
    void usersRolesAndMenuRoles() {
        String t = String.valueOf(System.nanoTime());
        for (String u : new String[] { "ann", "bob" }) {
            User user = new User();
            user.setId(u + t);
            user.setLoginName(u + "@" + t);
            user.setPassword("pw-" + u);
            userDao.insert(user);
        }
        for (String r : new String[] { "admin", "shop" }) {
            Role role = new Role();
            role.setId(r + t);
            role.setName(r + "-" + t);
            roleDao.insert(role);
        }
        // Values follow the table's column order, user then role; the first user gets both roles,
        // the second only shop.
        jdbc.update("INSERT INTO user_role VALUES (?, ?), (?, ?), (?, ?)",
                "ann" + t, "shop" + t, "ann" + t, "admin" + t, "bob" + t, "shop" + t);

        User ann = userDao.findByLoginName("ann@" + t);
        assertEquals("ann" + t, ann.getId());
        assertEquals("pw-ann", ann.getPassword());
        assertNull(userDao.findByLoginName("nobody@" + t));
        // Role names come back with admin before shop, although shop was linked first.
        assertEquals(List.of("admin-" + t, "shop-" + t), userDao.findRoleByUserId("ann" + t));
        assertEquals(List.of("shop-" + t), userDao.findRoleByUserId("bob" + t));

        int orders = menuService.save(menu(0, "orders" + t, 0, 1));
        int shops = menuService.save(menu(0, "shops" + t, 0, 1));
        jdbc.update("INSERT INTO menu_role VALUES (?, ?), (?, ?), (?, ?)",
                orders, "admin" + t, orders, "shop" + t, shops, "admin" + t);
        // One entry per menu and role pair, with the url and role name joined; filtering on the
        // tag suffix drops every other row in the table.
        assertEquals(List.of("/orders" + t + " admin-" + t, "/orders" + t + " shop-" + t, "/shops" + t + " admin-" + t),
                menuDao.getAllowedAccessRole().stream().filter(m -> m.getUrl().endsWith(t))
                        .map(m -> m.getUrl() + " " + m.getRoleName()).collect(Collectors.toList()));
    }
}
