package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单的销售优惠
 */
public class SalePromotion implements Parcelable {
	private String payCode;
	private String agentId;
	private String amount;
	private String description;
	private String discount;
	private String endDate;
	private String operatorId;
	private String operatorName;
	private String promotionId;
	private String promotionName;
	private String promotionNo;
	private String promotionType;
	private String startDate;
	private String status;
	private String typeId;
	private String typeName;

	public SalePromotion() {
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public void setPromotionNo(String promotionNo) {
		this.promotionNo = promotionNo;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	private SalePromotion(Parcel parcel) {
		payCode = parcel.readString();
		agentId = parcel.readString();
		amount = parcel.readString();
		description = parcel.readString();
		discount = parcel.readString();
		endDate = parcel.readString();
		operatorId = parcel.readString();
		operatorName = parcel.readString();
		promotionId = parcel.readString();
		promotionName = parcel.readString();
		promotionNo = parcel.readString();
		promotionType = parcel.readString();
		startDate = parcel.readString();
		status = parcel.readString();
		typeId = parcel.readString();
		typeName = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(payCode);
		parcel.writeString(agentId);
		parcel.writeString(amount);
		parcel.writeString(description);
		parcel.writeString(discount);
		parcel.writeString(endDate);
		parcel.writeString(operatorId);
		parcel.writeString(operatorName);
		parcel.writeString(promotionId);
		parcel.writeString(promotionName);
		parcel.writeString(promotionNo);
		parcel.writeString(promotionType);
		parcel.writeString(startDate);
		parcel.writeString(status);
		parcel.writeString(typeId);
		parcel.writeString(typeName);
	}

	public static final Creator<SalePromotion> CREATOR = new Creator<SalePromotion>() {
		@Override
		public SalePromotion createFromParcel(Parcel parcel) {
			return new SalePromotion(parcel);
		}

		@Override
		public SalePromotion[] newArray(int size) {
			return new SalePromotion[size];
		}
	};
}
