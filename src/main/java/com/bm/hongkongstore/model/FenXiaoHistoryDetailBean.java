/*
 * Holds one WithdrawApply record together with a list of WithdrawApplyLog entries, all as plain
 * fields behind getters and setters with no logic. Every numeric field uses a wrapper type, so an
 * unset value stays null rather than 0. That lets callers see absence, but unboxing such a value
 * throws NullPointerException.
 */
package com.bm.hongkongstore.model;

import java.util.List;
import java.util.Map;

public class FenXiaoHistoryDetailBean {
	
	private WithdrawApply withdrawApply;
	/**
	 * The list reference is stored and returned as is, with no copy, and is null until setLogs
	 * runs.
	 */
	private List<WithdrawApplyLog> logs;
	public WithdrawApply getWithdrawApply() {
		return withdrawApply;
	}
	public void setWithdrawApply(WithdrawApply withdrawApply) {
		this.withdrawApply = withdrawApply;
	}
	public List<WithdrawApplyLog> getLogs() {
		return logs;
	}
	public void setLogs(List<WithdrawApplyLog> logs) {
		this.logs = logs;
	}
	public static class WithdrawApply {
		private Integer apply_id;
	 /**
	  * Fields of this class are split around the accessors: wr_status, member_id and map are
	  * declared after them, which Java allows, so look in both places when adding a field.
	  */
	 private Double apply_money;
	 private String apply_remark;
	 private Long apply_time;

	 private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Double getApply_money() {
		return apply_money;
	}

	public void setApply_money(Double apply_money) {
		this.apply_money = apply_money;
	}

	public String getApply_remark() {
		return apply_remark;
	}

	public void setApply_remark(String apply_remark) {
		this.apply_remark = apply_remark;
	}

	public Long getApply_time() {
		return apply_time;
	}

	public void setApply_time(Long apply_time) {
		this.apply_time = apply_time;
	}

	public Integer getWr_status() {
		return wr_status;
	}

	public void setWr_status(Integer wr_status) {
		this.wr_status = wr_status;
	}

	public Integer getMember_id() {
		return member_id;
	}

	public void setMember_id(Integer member_id) {
		this.member_id = member_id;
	}

	public Integer getApply_id() {
		return apply_id;
	}

	public void setApply_id(Integer apply_id) {
		this.apply_id = apply_id;
	}

	/**
	 * Map is used raw, without type arguments, so keys and values come back as Object and need
	 * casts; the compiler reports such uses as unchecked.
	 */
	public Map getMap() {
		return map;
	}

	public void setMap(Map map) {
		this.map = map;
	}

	 private Integer wr_status;
	 private Integer member_id;

	 private Map map;


	}
	/**
	 * Each log entry has its own wrapper-typed fields, and a null log_id or apply_id must be
	 * checked before unboxing. Comparing two Integer values with == checks identity, so use
	 * equals.
	 */
	public static class WithdrawApplyLog {
		 private Integer log_id;
		 private Integer apply_id;
		 private Integer admin_id;
		 private String admin_name;
		 private Long apply_time;
		 private String log;

		 private String remark;


		 public Integer getLog_id() {
			 return log_id;
		 }

		 public void setLog_id(Integer log_id) {
			 this.log_id = log_id;
		 }

		 public Integer getApply_id() {
			 return apply_id;
		 }

		 public void setApply_id(Integer apply_id) {
			 this.apply_id = apply_id;
		 }

		 public Integer getAdmin_id() {
			 return admin_id;
		 }

		 public void setAdmin_id(Integer admin_id) {
			 this.admin_id = admin_id;
		 }

		 public String getAdmin_name() {
			 return admin_name;
		 }

		 public void setAdmin_name(String admin_name) {
			 this.admin_name = admin_name;
		 }

		 public Long getApply_time() {
			 return apply_time;
		 }

		 public void setApply_time(Long apply_time) {
			 this.apply_time = apply_time;
		 }

		 public String getLog() {
			 return log;
		 }

		 public void setLog(String log) {
			 this.log = log;
		 }

		 public String getRemark() {
			 return remark;
		 }

		 public void setRemark(String remark) {
			 this.remark = remark;
		 }
	 }

}
