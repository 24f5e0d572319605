/*
 * Returns one page of a rental shop's piles, limited to those in AVAILABLE status, by turning the
 * page number into a row offset for the DAO.
 */
package com.neusoft.kora.service.impl.pile;

import com.neusoft.kora.common.dic.ElePileStatus;
import com.neusoft.kora.dao.epile.ElePileDao;
import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.service.PileListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class PileListServiceImpl implements PileListService {

	@Autowired
	private ElePileDao elePileDao;

	@Override
	public List<ElePileEntity> findUsableCountInBranch(String branchId, int curPage, int count) throws Exception {

		// Pages start at 1: page 3 with count 10 gives offset 20, and page 1 gives offset 0.
		int st = (curPage - 1) * count;
		
		// 只找空闲的桩
		return elePileDao.findByRentalShopIdAndStatus(branchId, st, count, ElePileStatus.AVAILABLE.getCode());
	}
}
