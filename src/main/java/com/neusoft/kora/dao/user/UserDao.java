package com.neusoft.kora.dao.user;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.bean.UserBean;
import com.neusoft.kora.domain.bean.UserInfoBean;
import com.neusoft.kora.domain.bean.UserLoginBean;
import com.neusoft.kora.domain.entity.UserEntity;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * ユーザーDao
 *
 */
@Repository
public interface UserDao extends BaseDao<UserEntity> {

	/**
	 * すべてのユーザーリストを取得します。
	 *
	 * @return ユーザーリスト
	 */
	public List<UserEntity> getAllUser() throws Exception;

	/**
	 * ユーザー名に属するユーザー情報を取得します。
	 *
	 * @param userName
	 *            ユーザ名
	 * @return ユーザ情報
	 */
	public UserBean getUser(@Param("userName") String userName);

	/**
	 * ユーザー情報を更新します。
	 *
	 * @param userId
	 *            ユーザーID
	 * @param headPictureUrl
	 *            ヘッドポートレート
	 * @param nickName
	 *            ニックネーム
	 * @param gender
	 *            性別
	 * @param age
	 *            年齢
	 * @param mail
	 *            メール
	 * @param ctime
	 * 			  作成時間
	 * @return 更新成否
	 */
	public boolean updateUser(@Param("userId") BigInteger userId,
			@Param("headPictureUrl") String headPictureUrl,
			@Param("nickName") String nickName, @Param("gender") Integer gender,
			@Param("age") Integer age, @Param("mail") String mail, @Param("ctime") Date ctime);

	/**
	 * ユーザー名に属するユーザー情報を取得します。（ログインチェック専用用です。）
	 *
	 * @param userName
	 *            ユーザ名
	 * @return ユーザ情報
	 */
	public UserLoginBean getLoginUserInfo(@Param("userName") String userName);
	/**
	 * ユーザーを検査します。
	 *
	 * @param userId ユーザーID
	 * @param idNo IDカード番号
	 * @param idPicture IDカード画像
	 * @param drivingLicense ドライバーズライセンス
	 * @param ctime 作成時間
	 * @param auditFlag 検査フラグ
	 * @return 更新成否
	 */
	public boolean userValidation(@Param("userId") BigInteger userId,
				@Param("idNo") String idNo,
				@Param("idPicture") String idPicture,
				@Param("drivingLicense") String drivingLicense,
				@Param("ctime") Date ctime,
				@Param("auditFlag") Integer auditFlag);

	/**
	 * パスワードを更新します。
	 *
	 * @param phoneNo 電話番号
	 * @param password パスワード
	 * @param ctime 作成時間
	 * @return 更新成否
	 */
	public boolean updatePassword(@Param("phoneNo") String phoneNo,
				@Param("password") String password,
				@Param("ctime") Date ctime);

	/**
	 * ユーザー名に属するユーザー情報を取得します。（個人情報照会用）
	 *
	 * @param userName
	 *            ユーザ名
	 * @return ユーザ情報
	 */
	public UserInfoBean getUserInfoBean(@Param("userName") String userName);
}
