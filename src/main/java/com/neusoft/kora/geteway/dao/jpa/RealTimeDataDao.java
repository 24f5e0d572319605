/*
 * Spring Data repository for RealTimeData keyed by Long id, with generated save, paging and
 * sorting methods.
 */
package com.neusoft.kora.geteway.dao.jpa;

import com.neusoft.kora.geteway.dao.jpa.entity.RealTimeData;

import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RealTimeDataDao extends PagingAndSortingRepository<RealTimeData, Long> {

}
